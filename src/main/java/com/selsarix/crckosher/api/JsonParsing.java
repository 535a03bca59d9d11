/*
 * Turns JSON text into model objects: two methods read a top-level JSON array and build one Item
 * or Shiur per element, and a third reads a single JSON object into a DailyHalacha. Each method
 * copies fixed, capitalised keys into the matching setters. Nothing is cached or shared between
 * calls.
 */
package com.selsarix.crckosher.api;

import com.selsarix.crckosher.models.DailyHalacha;
import com.selsarix.crckosher.models.Item;
import com.selsarix.crckosher.models.Shiur;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParsing {
    /**
     * Expects a JSON array of objects, and "[]" gives an empty list. A missing key or a wrong type
     * in any element makes getInt or getString throw JSONException, so one bad element discards
     * the whole list rather than being skipped.
     */
    public static List<Item> parseItems(String jsonString) throws JSONException {

        List<Item> listItems = new ArrayList<Item>();
        JSONArray array_Items = new JSONArray(jsonString);


        for (int i = 0; i < array_Items.length(); i++) {
            Item item = new Item();

            item.set_id(array_Items.getJSONObject(i).getInt("Id"));
            item.set_name(array_Items.getJSONObject(i).getString("Name"));
            item.set_category(array_Items.getJSONObject(i).getString("Category"));
            item.set_subcategory(array_Items.getJSONObject(i).getString("Subcategory"));
            item.set_image(array_Items.getJSONObject(i).getString("Image"));
            item.set_details(array_Items.getJSONObject(i).getString("Details"));
            item.set_status(array_Items.getJSONObject(i).getString("Status"));
            item.set_keywords(array_Items.getJSONObject(i).getString("Keywords"));
            item.set_sourceid(array_Items.getJSONObject(i).getInt("SourceId"));

            // Items are appended in index order, so the list keeps the order of the JSON array.
            listItems.add(item);
        }
        return listItems;
    }

    /**
     * Follows the same pattern as parseItems over the shiur keys. Number is read with getInt, so
     * it must hold an integer value.
     */
    public static List<Shiur> parseShiurs(String jsonString) throws JSONException {

        List<Shiur> listShiurs = new ArrayList<Shiur>();
        JSONArray array_Shiurs = new JSONArray(jsonString);


        for (int i = 0; i < array_Shiurs.length(); i++) {
            Shiur shiur = new Shiur();

            shiur.set_id(array_Shiurs.getJSONObject(i).getInt("Id"));
            shiur.set_category(array_Shiurs.getJSONObject(i).getString("Category"));
            shiur.set_number(array_Shiurs.getJSONObject(i).getInt("Number"));
            shiur.set_halacha(array_Shiurs.getJSONObject(i).getString("Halacha"));
            shiur.set_datedisplay(array_Shiurs.getJSONObject(i).getString("DateDisplay"));
            shiur.set_topics(array_Shiurs.getJSONObject(i).getString("Topics"));
            shiur.set_url(array_Shiurs.getJSONObject(i).getString("Url"));

            listShiurs.add(shiur);
        }
        return listShiurs;
    }

    /**
     * The input here is a single JSON object, not an array, and array text makes the JSONObject
     * constructor throw JSONException. Only Topic, Subtopic and Description are read; other keys
     * are ignored.
     */
    public static DailyHalacha parseDailyHalacha(String jsonString) throws JSONException {
        DailyHalacha dailyHalacha = new DailyHalacha();
        JSONObject dailyHalachaobj = new JSONObject(jsonString);
        dailyHalacha.set_topic(dailyHalachaobj.getString("Topic"));
        dailyHalacha.set_subtopic(dailyHalachaobj.getString("Subtopic"));
        dailyHalacha.set_description(dailyHalachaobj.getString("Description"));
        return dailyHalacha;
    }
}
