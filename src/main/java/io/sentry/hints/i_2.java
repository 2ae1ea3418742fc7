// Merged class: the app's SMS text normaliser, plus the emoji delete helper and the purchase signature check roles.
package io.sentry.hints;

public class i_2 {
    public i_2() {
        this(0);
    }

    /** Emoji delete-helper role (kind 20, from EmojiInputConnection). */
    public i_2(int kind) {
    }

    /**
     * Emoji delete helper: when the range to delete around a collapsed
     * cursor touches emoji spans, the whole spans go in one batch edit and true is returned.
     */
    public boolean handleDeleteSurroundingText(android.view.inputmethod.InputConnection connection, android.text.Editable editable, int before,
            int after, boolean inCodePoints) {
        if (editable == null || before < 0 || after < 0) {
            return false;
        }
        int selStart = android.text.Selection.getSelectionStart(editable);
        int selEnd = android.text.Selection.getSelectionEnd(editable);
        if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
            return false;
        }
        int start;
        int end;
        try {
            start = inCodePoints ? Character.offsetByCodePoints(editable, selStart, -before) : Math.max(selStart - before, 0);
            end = inCodePoints ? Character.offsetByCodePoints(editable, selEnd, after) : Math.min(selEnd + after, editable.length());
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
        emoji.GlyphSpan[] spans = editable.getSpans(start, end, emoji.GlyphSpan.class);
        if (spans.length == 0) {
            return false;
        }
        for (emoji.GlyphSpan span : spans) {
            start = Math.min(editable.getSpanStart(span), start);
            end = Math.max(editable.getSpanEnd(span), end);
        }
        connection.beginBatchEdit();
        editable.delete(Math.max(start, 0), Math.min(end, editable.length()));
        connection.endBatchEdit();
        return true;
    }
    /**
     * Purchase signature check (Poolakey's PurchaseVerifier): true only when the signature is a valid
     * SHA1withRSA signature of the data under the Base64 X.509 public key; any malformed input is false.
     */
    public static boolean t(String publicKey, String signedData, String signature) {
        try {
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(java.util.Base64.getDecoder().decode(publicKey)));
            java.security.Signature verifier = java.security.Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return verifier.verify(java.util.Base64.getDecoder().decode(signature));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return false;
        }
    }

    /**
     * The SMS text normaliser, applied alike to a message body and a rule's account marker:
     * Persian and Arabic-Indic digits become ASCII digits, Arabic yeh and kaf become the Persian
     * letters, letters are lower-cased, and whitespace and zero-width characters are dropped.
     */
    public static String normalize(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u06f0' && c <= '\u06f9') {
                c = (char) ('0' + (c - '\u06f0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            } else if (c == '\u064a' || c == '\u0649') {
                c = '\u06cc';
            } else if (c == '\u0643') {
                c = '\u06a9';
            } else if (Character.isWhitespace(c) || Character.isSpaceChar(c) || (c >= '\u200b' && c <= '\u200f') || c == '\ufeff') {
                continue;
            }
            out.append(Character.toLowerCase(c));
        }
        return out.toString();
    }
}
