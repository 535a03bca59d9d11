/*
 * Plain mutable holder for three text fields (topic, subtopic and description), each set and read
 * through its own setter and getter with no checks; a field never set reads back as null.
 */
package com.selsarix.crckosher.models;

public class DailyHalacha {

    private String topic, subtopic, description;

    public void set_topic(String aTopic)
    {
        topic = aTopic;
    }

    public String get_topic() {return topic;}

    public void set_subtopic(String aSubtopic)
    {
        subtopic = aSubtopic;
    }

    public String get_subtopic() {return subtopic;}

    public void set_description(String aDescription)
    {
        description = aDescription;
    }

    public String get_description() {return description;}
}
