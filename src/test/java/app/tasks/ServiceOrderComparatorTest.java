package app.tasks;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.tika.language.translate.Translator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SortComparator's service-list kinds (Tika order) and the file kind (oldest first). */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderComparatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static class Zeta implements Translator {
    }

    static class Alpha implements Translator {
    }

    @Test
    public void customServicesComeFirstThenByClassName() {
        List<Object> services = new ArrayList<>(Arrays.asList(new Zeta(), new Alpha()));
        // Kind 3 orders two non-Tika services by class name, so Alpha comes before Zeta.
        services.sort(new SortComparator(3));
        assertEquals(Alpha.class, services.get(0).getClass());
        // org.json sorts after org.apache.tika by name, yet comes first as a non-Tika class.
        Object tikaOwn = new org.apache.tika.pipes.async.AsyncProcessor();
        List<Object> mixed = new ArrayList<>(Arrays.asList(tikaOwn, new org.json.JSONObject()));
        // Kind 7 puts non-Tika classes before Tika's own, whatever their names.
        mixed.sort(new SortComparator(7));
        assertEquals(org.json.JSONObject.class, mixed.get(0).getClass());
    }

    @Test
    public void filesOldestFirst() throws Exception {
        // The names are chosen so that sorting by name would put the newer file first. Only
        // sorting by time gives the order asserted below.
        File newer = folder.newFile("a");
        File older = folder.newFile("b");
        newer.setLastModified(2_000_000L);
        older.setLastModified(1_000_000L);
        List<File> files = new ArrayList<>(Arrays.asList(newer, older));
        files.sort(new SortComparator(2));
        assertEquals(older, files.get(0));
    }
}
