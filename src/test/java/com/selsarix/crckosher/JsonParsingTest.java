/*
 * Checks JsonParsing's three parsers against the items test feed and inline JSON, covering a list,
 * a failing list and a single object.
 */
package com.selsarix.crckosher;

import com.selsarix.crckosher.api.JsonParsing;
import com.selsarix.crckosher.models.DailyHalacha;
import com.selsarix.crckosher.models.Item;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JsonParsingTest {

    @Test
    public void parsesTheItemsFeed() throws Exception {
        List<Item> items = JsonParsing.parseItems(TestData.read("items"));
        // The feed holds eight items, and index 5 holds the item with id 6.
        assertEquals(8, items.size());
        Item juice = items.get(5);
        assertEquals(6, juice.get_id());
        assertEquals("Orange Juice", juice.get_name());
        assertEquals("Beverages", juice.get_category());
        assertEquals("citrus drink", juice.get_keywords());
        // sourceid is a separate field from id and parses to 3 here.
        assertEquals(3, juice.get_sourceid());
    }

    @Test(expected = JSONException.class)
    public void oneObjectWithoutAKeyFailsTheWholeCall() throws Exception {
        // The second object has only Id, so its missing keys make the whole call throw rather than
        // return the first shiur alone.
        JsonParsing.parseShiurs("[{\"Id\": 1, \"Category\": \"Shabbos\", \"Number\": 1, \"Halacha\": \"253\","
                + " \"DateDisplay\": \"03-07\", \"Topics\": \"Warming food\", \"Url\": \"u\"}, {\"Id\": 2}]");
    }

    @Test
    public void parsesADailyHalachaObject() throws Exception {
        DailyHalacha halacha = JsonParsing.parseDailyHalacha(
                "{\"Topic\": \"Shabbos\", \"Subtopic\": \"Cooking\", \"Description\": \"Warming food\"}");
        assertEquals("Shabbos", halacha.get_topic());
        assertEquals("Cooking", halacha.get_subtopic());
        assertEquals("Warming food", halacha.get_description());
    }
}
