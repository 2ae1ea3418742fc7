// Replaces Apache Tika's LanguageDetector service type.
package org.apache.tika.language.detect;

public abstract class LanguageDetector {
}
