package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JSON written through j3_2's writer role (Sentry JsonObjectWriter). */
@RunWith(RobolectricTestRunner.class)
public class ObjectWriterTest {
    @Test
    public void writesObjectWithStringsAndNumbers() {
        StringWriter out = new StringWriter();
        j3_2 writer = new j3_2(out, 10);
        writer.beginObject();
        writer.name("text").value("say \"hi\"\n\u0001");
        writer.name("count").value(42L);
        writer.name("ratio").value(0.25);
        writer.name("big").value((Number) new java.math.BigInteger("12345678901234567890"));
        writer.name("ok").value(true);
        writer.name("none").value((String) null);
        writer.name("inner").beginObject().name("x").value(1L).endObject();
        writer.endObject();
        assertEquals("{\"text\":\"say \\\"hi\\\"\\n\\u0001\",\"count\":42,\"ratio\":0.25,\"big\":12345678901234567890,"
                + "\"ok\":true,\"none\":null,\"inner\":{\"x\":1}}", out.toString());
    }

    @Test
    public void refusesNonFiniteNumbersUnlessLenient() {
        j3_2 writer = new j3_2(new StringWriter(), 10);
        writer.beginObject();
        writer.name("a");
        assertThrows(IllegalArgumentException.class, () -> writer.value(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> writer.value((Number) Double.POSITIVE_INFINITY));

        StringWriter out = new StringWriter();
        j3_2 lenient = new j3_2(out, 10);
        lenient.setLenient(true);
        lenient.beginObject().name("a").value(Double.NEGATIVE_INFINITY).endObject();
        assertEquals("{\"a\":-Infinity}", out.toString());
    }

    @Test
    public void serializerWritesValuesThroughTheWriterAndCutsDeepNesting() throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("level", SentryLevel.WARNING);
        map.put("list", Arrays.asList(1, "two", null));
        map.put("deep", java.util.Collections.singletonMap("k", java.util.Collections.singletonMap("k2", "v")));
        StringWriter out = new StringWriter();
        new j3_2(out, 2).value(new SentryOptions().getLogger(), map);
        assertEquals("{\"level\":\"warning\",\"list\":[1,\"two\",null],\"deep\":{\"k\":\"{k2=v}\"}}", out.toString());
    }
}
