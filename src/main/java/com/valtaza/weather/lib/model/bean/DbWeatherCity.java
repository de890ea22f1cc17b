/*
 * One row of the city table; the columns _id, id, province, city and district match these fields.
 */
package com.valtaza.weather.lib.model.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class DbWeatherCity extends SelBean {
    public int _id;
    public String id;

    public String province;
    public String city;
    public String district;
}
