package unnamed;

import java.util.ArrayList;

/** A saved list state: its key lists, items, index, name, products and tags. */
public class ListParcel {
    public ArrayList<String> primaryKeys;
    public ArrayList<String> secondaryKeys;
    public ListItemParcel[] items;
    public int index;
    public String name;
    public ArrayList<String> productKeys;
    public ArrayList<ProductParcel> products;
    public ArrayList<TagParcel> tags;
}
