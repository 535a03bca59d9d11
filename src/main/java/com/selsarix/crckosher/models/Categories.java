/*
 * Holds fixed category labels as public string constants; the class has no state or methods of its
 * own, so callers read the values directly.
 */
package com.selsarix.crckosher.models;

public class Categories {
    //Categories
    public static final String FRUITS_AND_VEG = "Fruits And Vegetable";
    public static final String KASHERING = "Kashering";
    public static final String BERACHOS = "Berachos";
    public static final String INGREDIENTS = "Ingredients";
    public static final String HECHSHER = "Recommended Kosher Symbols";
    public static final String MEDICINE = "OTC Medicine List";
    public static final String NON_FOOD = "Non-Food";
    public static final String FOOD = "Food";
    public static final String SLURPEES = "Slurpees";
    public static final String BEVERAGES = "Beverages";
    public static final String LIQUOR = "Liquor";
    /**
     * The four Passover labels begin with a space, so any exact comparison or lookup against them
     * must include that space.
     */
    public static final String PASSOVER_2019 = " Passover 2019";
    public static final String PASSOVER_2018 = " Passover 2018";
    public static final String PASSOVER_2017 = " Passover 2017";
    public static final String PASSOVER_2016 = " Passover 2016";
    public static final String KEILIM = "Tevillas Keilim";
    public static final String DISCLOSURE = "Chicago Area Restaurants";
}
