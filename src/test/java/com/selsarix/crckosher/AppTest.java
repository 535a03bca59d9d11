/*
 * Drives each screen through Robolectric and checks what the lists show and which screen each
 * click or menu action starts. Every navigation is checked by follow, which takes the next
 * recorded start, asserts its target class and builds that activity from the same intent, so
 * extras pass on as they do in the app. Expected rows are in the provider's order.
 */
package com.selsarix.crckosher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsarix.crckosher.activities.HechshersActivity;
import com.selsarix.crckosher.activities.ItemDetailsActivity;
import com.selsarix.crckosher.activities.ItemsActivity;
import com.selsarix.crckosher.activities.MainActivity;
import com.selsarix.crckosher.activities.ShiurCategoriesActivity;
import com.selsarix.crckosher.activities.ShiursActivity;
import com.selsarix.crckosher.activities.SubCategoriesActivity;
import com.selsarix.crckosher.utils.ImageSaver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The screens, started as the host starts them over a database that holds the feeds' rows. */
public class AppTest extends TestData {

    /** Starts the screen that the activity asked for last. */
    private static android.app.Activity follow(android.app.Activity from, Class<? extends android.app.Activity> expected) {
        // Gives null when nothing was started, which then fails on the next line. Each call
        // consumes one recorded start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so onCreate's query has
        // already filled the list.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void mainActivityListsEachCategoryOnceWithItsIcon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // There are five rows, one per category. The stored first category starts with a space
        // that the row text does not show.
        assertEquals(Arrays.asList("Passover 2019", "Bakeries", "Beverages", "Food", "Recommended Kosher Symbols"),
                TestData.rows(main, R.id.category_field));
        ImageView passover = TestData.row(main, 0).findViewById(R.id.category_icon);
        assertEquals(R.mipmap.ic_wine_glass_icon, shadowOf(passover.getDrawable()).getCreatedFromResId());
        // The second category has no icon, so its icon view is hidden but still keeps its space.
        assertEquals(View.INVISIBLE, TestData.row(main, 1).findViewById(R.id.category_icon).getVisibility());
        assertEquals("Synced Today", main.getActionBar().getSubtitle());
    }

    @Test
    public void categoryClickOpensTheScreenOfItsKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Row indexes follow the order asserted in the first test: 4 is the symbols category, 3 is
        // Food and 0 is Passover.
        TestData.row(main, 4).performClick();
        assertEquals(Arrays.asList("Blue Square Symbol", "Red Diamond Symbol"),
                TestData.rows(follow(main, HechshersActivity.class), R.id.title));
        TestData.row(main, 3).performClick();
        assertEquals(Arrays.asList("Cereal", "Snacks"),
                TestData.rows(follow(main, SubCategoriesActivity.class), R.id.category_field));
        TestData.row(main, 0).performClick();
        android.app.Activity items = follow(main, ItemsActivity.class);
        // The extra keeps the leading space of the stored value, which is the value the items
        // query must match.
        assertEquals(" Passover 2019", items.getIntent().getStringExtra(MainActivity.EXTRA_CATEGORY));
        assertEquals(Arrays.asList("Matzah"), TestData.rows(items, R.id.item_title_field));
    }

    @Test
    public void subcategoryClickListsOnlyItsItems() {
        SubCategoriesActivity food = Robolectric.buildActivity(SubCategoriesActivity.class,
                new Intent().putExtra(MainActivity.EXTRA_CATEGORY, "Food")).setup().get();

        TestData.row(food, 0).performClick();
        // Row 0 is Cereal, so Pretzels, which is also under Food, is left out.
        assertEquals(Arrays.asList("Corn Flakes", "Oat Rings"),
                TestData.rows(follow(food, ItemsActivity.class), R.id.item_title_field));
    }

    @Test
    public void itemClickShowsItsDetails() {
        ItemsActivity beverages = Robolectric.buildActivity(ItemsActivity.class,
                new Intent().putExtra(MainActivity.EXTRA_CATEGORY, "Beverages")).setup().get();

        TestData.row(beverages, 0).performClick();
        android.app.Activity details = follow(beverages, ItemDetailsActivity.class);
        assertEquals("Orange Juice", ((TextView) details.findViewById(R.id.item_name)).getText().toString());
        assertEquals("Acceptable", ((TextView) details.findViewById(R.id.item_status)).getText().toString());
        assertEquals("Plain, unflavored juice.", ((TextView) details.findViewById(R.id.item_details)).getText().toString());
        // The view stays GONE, which by ItemDetailsActivity's check means this item's image name
        // is null or empty.
        assertEquals(View.GONE, details.findViewById(R.id.item_image).getVisibility());
    }

    @Test
    public void hechsherRowAndDetailsShowTheImageSavedForIt() throws Exception {
        // The file must exist before the activity starts, since both the row and the details
        // screen decode it when they are filled.
        new ImageSaver(RuntimeEnvironment.getApplication()).setFileName("blue square.png").setDirectoryName("images")
                .save(Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888));
        HechshersActivity hechshers = Robolectric.buildActivity(HechshersActivity.class).setup().get();

        ImageView saved = TestData.row(hechshers, 0).findViewById(R.id.img);
        // A 7 by 5 bitmap lets the width here and the height below show that the saved file itself
        // was decoded.
        assertEquals(7, ((BitmapDrawable) saved.getDrawable()).getBitmap().getWidth());
        TestData.row(hechshers, 0).performClick();
        ImageView detailsImage = follow(hechshers, ItemDetailsActivity.class).findViewById(R.id.item_image);
        assertEquals(View.VISIBLE, detailsImage.getVisibility());
        assertEquals(5, ((BitmapDrawable) detailsImage.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void shiursActionLeadsToPlayingAShiur() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Shiurs are reached through a menu action, not a category row.
        shadowOf(main).clickMenuItem(R.id.action_shiurs);
        android.app.Activity categories = follow(main, ShiurCategoriesActivity.class);
        assertEquals(Arrays.asList("Berachos", "Shabbos"), TestData.rows(categories, R.id.category_field));
        TestData.row(categories, 1).performClick();
        android.app.Activity shiurs = follow(categories, ShiursActivity.class);
        assertEquals(Arrays.asList("Rabbi Tamir - Hilchos Shabbos 253", "Rabbi Tamir - Hilchos Shabbos 302"),
                TestData.rows(shiurs, R.id.shiur_title_field));
        TestData.row(shiurs, 0).performClick();
        Intent play = shadowOf(shiurs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The shiur's url goes unchanged into the ACTION_VIEW intent's data.
        assertEquals("https://kosher-directory.example/shiurs/shabbos-253.mp3", play.getDataString());
    }
}
