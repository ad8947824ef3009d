// Stand-in for the JDAddressSelector library address level: one province entry of the address data.
package chihane.jdaddressselector.model;

public class Province {

    public int id;
    public String name;
}
