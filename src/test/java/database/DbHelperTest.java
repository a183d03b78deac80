/*
 * Runs every DbHelper operation on a Note entity defined in the test, then creates a second
 * entity, Tag, in the same database. Each expected return is a row count: 1 when one row is
 * written or removed, 0 when nothing matched, and -1 from createIfNotExists when a match already
 * exists. The where helper builds the condition maps that exists, createOrUpdate,
 * createIfNotExists and removeForAll take.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: each DbHelper call on a caller's own entity class, in the running app, and a second
 * class beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    /**
     * An ORMLite entity mapped to table note; the test reads the generated id back after create
     * and passes it to queryForId.
     */
    @DatabaseTable(tableName = "note")
    public static class Note {
        @DatabaseField(generatedId = true)
        Long id;
        @DatabaseField
        String title;
        @DatabaseField
        int stars;

        /**
         * ORMLite needs a no-argument constructor to build instances when it reads rows.
         */
        public Note() {
        }

        Note(String title, int stars) {
            this.title = title;
            this.stars = stars;
        }
    }

    @DatabaseTable(tableName = "tag")
    public static class Tag {
        @DatabaseField(generatedId = true)
        Long id;
        @DatabaseField
        String name;
    }

    /**
     * Arguments alternate name and value; for example, ("title", "a", "stars", 1) gives {title=a,
     * stars=1}, and an odd count throws ArrayIndexOutOfBoundsException on the last name.
     */
    private static Map<String, Object> where(Object... nameValues) {
        Map<String, Object> where = new HashMap<String, Object>();
        for (int i = 0; i < nameValues.length; i += 2) {
            where.put((String) nameValues[i], nameValues[i + 1]);
        }
        return where;
    }

    @Test
    public void everyCallOnTheCallersTable() {
        DbHelper<Note> db = new DbHelper<Note>();
        Note a = new Note("a", 1);
        assertEquals(1, db.create(Note.class, a));
        assertEquals(1, db.create(Note.class, new Note("b", 2)));
        assertTrue(db.exists(Note.class, a, where("title", "a", "stars", 1)));
        // Every condition must match, so changing stars to 2 turns the result to false.
        assertFalse(db.exists(Note.class, a, where("title", "a", "stars", 2)));

        List<Note> found = db.queryForEqs(Note.class, "title", "b");
        assertEquals(1, found.size());
        Note b = db.queryForId(Note.class, found.get(0).id);
        assertEquals(2, b.stars);

        b.stars = 4;
        // Updating by object writes stars 4, and then the column update sets 5 on every row whose
        // title is b.
        assertEquals(1, db.update(Note.class, b));
        ContentValues values = new ContentValues();
        values.put("stars", 5);
        assertEquals(1, db.update(Note.class, values, "title", "b"));
        assertEquals(5, db.queryForId(Note.class, b.id).stars);

        Note c = new Note("c", 1);
        // The first call inserts because no row has title c; the second finds it and updates stars
        // to 3, and both report one row.
        assertEquals(1, db.createOrUpdate(Note.class, c, where("title", "c")));
        c.stars = 3;
        assertEquals(1, db.createOrUpdate(Note.class, c, where("title", "c")));
        assertEquals(3, db.queryForId(Note.class, c.id).stars);
        // A row with title a already exists, so nothing is written and -1 comes back.
        assertEquals(-1, db.createIfNotExists(Note.class, new Note("a", 9), where("title", "a")));
        assertEquals(1, db.createIfNotExists(Note.class, new Note("d", 9), where("title", "d")));
        // a, b, c and d make four rows.
        assertEquals(4, db.queryForAll(Note.class).size());

        assertEquals(1, db.remove(Note.class, a));
        // Every condition must hold: b with 99 stars matches nothing, b with 5 stars matches b.
        assertEquals(0, db.removeForAll(Note.class, where("title", "b", "stars", 99)));
        assertEquals(1, db.removeForAll(Note.class, where("title", "b", "stars", 5)));
        // After a and b are removed, c and d remain.
        assertEquals(2, db.queryForAll(Note.class).size());

        // A second class gets its own table in the database the first class made.
        DbHelper<Tag> tags = new DbHelper<Tag>();
        assertEquals(1, tags.create(Tag.class, new Tag()));
        assertEquals(1, tags.queryForAll(Tag.class).size());
    }
}
