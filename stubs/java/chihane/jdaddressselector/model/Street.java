// Stand-in for the JDAddressSelector library address level: one street entry of the address data.
package chihane.jdaddressselector.model;

public class Street {

    public int id;
    public String name;
}
