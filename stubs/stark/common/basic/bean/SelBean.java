/*
 * Stand-in for the maker's framework (stark.common, not served): a bean that a list can select.
 */
package stark.common.basic.bean;

public class SelBean {
    public boolean isSelected;
}
