/*
 * Plain mutable holder for one lesson record: two int fields and five string fields, each written
 * and read through its own setter and getter with no validation or conversion.
 */
package com.selsarix.crckosher.models;

public class Shiur {

    /**
     * Both ints start at 0, so a value of 0 cannot be told apart from one that was never set.
     */
    private int id, number;

    private String category, halacha, datedisplay, topics, url;

    public void set_id(int aId)
    {
        id = aId;
    }

    public int get_id() {return id;}

    public void set_category(String aCategory)
    {
        category = aCategory;
    }

    public String get_category() {return category;}

    public void set_number(int aNumber)
    {
        number = aNumber;
    }

    public int get_number() {return number;}

    public void set_halacha(String aHalacha)
    {
        halacha = aHalacha;
    }

    public String get_halacha() {return halacha;}

    /**
     * The display date is kept as given text and is never parsed, so it can hold any format.
     */
    public void set_datedisplay(String aDateDisplay)
    {
        datedisplay = aDateDisplay;
    }

    public String get_datedisplay() {return datedisplay;}

    public void set_topics(String aTopics)
    {
        topics = aTopics;
    }

    public String get_topics() {return topics;}

    public void set_url(String aUrl)
    {
        url = aUrl;
    }

    public String get_url() {return url;}
}
