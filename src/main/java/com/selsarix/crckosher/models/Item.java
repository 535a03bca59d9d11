/*
 * Holds one item's fields with plain setters and getters. Parsing fills it from the feed,
 * InsertImportedData copies every field into a row, and TestFetchImages builds partial ones
 * holding only id, name and image.
 */
package com.selsarix.crckosher.models;

/**
 * Plain holder for one directory item; the ints default to 0 and the strings to null until set.
 */
public class Item {

    /**
     * id becomes the row's id column and decides which row a resync replaces. sourceid is stored
     * in its own column.
     */
    private int id, sourceid;

    /**
     * A string left null is stored as NULL, except name, which InsertImportedData lower-cases and
     * so must be set.
     */
    private String name, category, subcategory, image, details, status, keywords;

    public void set_id(int aId)
    {
        id = aId;
    }

    public int get_id() {return id;}

    public void set_sourceid(int aSourceId)
    {
        sourceid = aSourceId;
    }

    public int get_sourceid() {return sourceid;}

    public void set_name(String aName)
    {
        name = aName;
    }

    public String get_name() {return name;}

    public void set_category(String aCategory)
    {
        category = aCategory;
    }

    public String get_category() {return category;}

    public void set_subcategory(String aSubcategory)
    {
        subcategory = aSubcategory;
    }

    public String get_subcategory() {return subcategory;}

    public void set_image(String aImage)
    {
        image = aImage;
    }

    public String get_image() {return image;}

    public void set_details(String aDetails)
    {
        details = aDetails;
    }

    public String get_details() {return details;}

    public void set_status(String aStatus)
    {
        status = aStatus;
    }

    public String get_status() {return status;}

    public void set_keywords(String aKeywords)
    {
        keywords = aKeywords;
    }

    public String get_keywords() {return keywords;}
}
