// Replaces Apache Tika's Translator service type.
package org.apache.tika.language.translate;

public interface Translator {
}
