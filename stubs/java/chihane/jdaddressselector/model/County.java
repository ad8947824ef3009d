// Stand-in for the JDAddressSelector library address level: one county entry of the address data.
package chihane.jdaddressselector.model;

public class County {

    public int id;
    public String name;
}
