// Stand-in for the JDAddressSelector library address level: one city entry of the address data.
package chihane.jdaddressselector.model;

public class City {

    public int id;
    public String name;
}
