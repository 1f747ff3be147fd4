/*
 * Wraps text so that its direction holds inside a left-to-right or right-to-left paragraph.
 * unicodeWrap picks a direction for the whole text using the checks in Be0. When that direction
 * differs from isRtlContext, it encloses the text in an RLE or LRE … PDF embedding, and it adds an
 * LRM or RLM mark before and after as needed. The marks depend on getEntryDirection and
 * getExitDirection. These scan the text through a BidiCharIterator from the front and from the
 * back, counting embedding pushes and PDF pops to find the first and last decisive character at
 * the outer level.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * U+200E LEFT-TO-RIGHT MARK, added before or after the text only when isRtlContext is false.
     */
    public static final String LRM;
    /**
     * U+200F RIGHT-TO-LEFT MARK, added only when isRtlContext is true.
     */
    public static final String RLM;
    /**
     * Shared instances for the two contexts; the final flag is their only state, so one instance
     * can serve any number of calls.
     */
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    /**
     * Direction of the surrounding paragraph; it decides whether the text needs an embedding and
     * whether LRM or RLM is used.
     */
    public final boolean isRtlContext;

    static {
        eb textDirectionHeuristic = Be0.c;
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        eb textDirectionHeuristic = Be0.a;
        this.isRtlContext = isRtlContext;
    }

    // Direction of the first strong character outside any embedding: -1 left-to-right, 1 right-to-left, 0 none.
    public static int getEntryDirection(CharSequence charSequence) {
        BidiCharIterator bidiCharIterator = new BidiCharIterator(charSequence);
        int result = 0;
        // c is the read position into the iterator's text; starting it at 0 scans forward from the
        // first character.
        bidiCharIterator.c = 0;
        // Stays 0 until the scan meets a character, other than a boundary neutral or embedding
        // control, inside an embedding; it then holds that depth and the forward scan stops.
        int firstNonEmptyEmbeddingLevel = 0;
        // Direction of the latest push, -1 for LRE or LRO and 1 for RLE or RLO, reset to 0 by PDF.
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = bidiCharIterator.c;
            if (index < bidiCharIterator.b && firstNonEmptyEmbeddingLevel == 0) {
                CharSequence text = bidiCharIterator.a;
                byte directionality;
                // A high surrogate is read as a whole code point, and c advances by
                // Character.charCount: 2 for a valid pair, 1 for a lone surrogate.
                if (Character.isHighSurrogate(bidiCharIterator.d = text.charAt(index))) {
                    int codePoint = Character.codePointAt(text, bidiCharIterator.c);
                    int position = bidiCharIterator.c;
                    bidiCharIterator.c = Character.charCount(codePoint) + position;
                    directionality = Character.getDirectionality(codePoint);
                } else {
                    bidiCharIterator.c++;
                    char lastChar = bidiCharIterator.d;
                    // Characters below U+0700 take their directionality from the iterator's table
                    // e instead of Character.getDirectionality.
                    if (lastChar < '\u0700') {
                        directionality = BidiCharIterator.e[lastChar];
                    } else {
                        directionality = Character.getDirectionality(lastChar);
                    }
                }
                // Values follow java.lang.Character: 0 left-to-right, 1 and 2 right-to-left, 9
                // boundary neutral, 14 and 15 LRE and LRO, 16 and 17 RLE and RLO, 18 PDF.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality == 9) {
                            continue;
                        }
                        // Pushes raise the depth and remember their direction; PDF lowers the
                        // depth and clears the direction.
                        switch (directionality) {
                            case 14:
                            case 15:
                                embeddingLevel++;
                                embeddingLevelDir = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingLevelDir = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingLevelDir = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    // break leaves the loop and reaches return -1, so a left-to-right character at
                    // depth 0 gives -1.
                    break;
                }
                // At depth 0 this leaves the value at 0 and the scan goes on; inside an embedding
                // it records the depth and ends the loop.
                firstNonEmptyEmbeddingLevel = embeddingLevel;
                continue;
            }
            // Nothing decisive was found, as for an empty string or one holding only boundary
            // neutrals.
            if (firstNonEmptyEmbeddingLevel == 0) {
                return result;
            }
            // For RLE followed by any character that is not a boundary neutral, depth 1 is
            // recorded with embeddingLevelDir 1, and 1 is returned.
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // Walks back to find the embedding that opened the first strong character.
            while (bidiCharIterator.c > 0) {
                // Each PDF met on this pass adds a level and each push at another depth removes
                // one, so only the push at the recorded depth decides.
                switch (bidiCharIterator.a()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
            // No push matched the recorded depth, so the result stays 0.
            return result;
        }
        return -1;
    }

    // Direction of the last strong character outside any embedding: -1 left-to-right, 1 right-to-left, 0 none.
    public static int getExitDirection(CharSequence charSequence) {
        BidiCharIterator bidiCharIterator = new BidiCharIterator(charSequence);
        // Setting c to b starts the scan at the end of the text and moves toward index 0.
        bidiCharIterator.c = bidiCharIterator.b;
        int result = 0;
        int embeddingLevel = 0;
        outer:
        while (true) {
            // Copies the current depth at the start and each time the inner loop restarts; it
            // stays 0 until the backward scan meets a character inside an embedding.
            int lastNonEmptyEmbeddingLevel = embeddingLevel;
            while (true) {
                if (bidiCharIterator.c > 0) {
                    byte directionality = bidiCharIterator.a();
                    if (directionality != 0) {
                        if (directionality == 1 || directionality == 2) {
                            // Inside an embedding, the first such character only fixes the depth
                            // to look for, and later ones are skipped.
                            if (embeddingLevel != 0) {
                                if (lastNonEmptyEmbeddingLevel == 0) {
                                    break;
                                }
                                continue;
                            }
                            // A right-to-left character at depth 0 decides at once.
                            return 1;
                        }
                        if (directionality == 9) {
                            continue;
                        }
                        // For RLE a b PDF, read from the end: PDF raises the depth to 1, b records
                        // depth 1, a is skipped, and RLE at depth 1 returns 1.
                        switch (directionality) {
                            case 14:
                            case 15:
                                // An LRE or LRO at the recorded depth leaves the switch and falls
                                // to result = -1.
                                if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                    break;
                                }
                                // Read backward, a push closes one level.
                                embeddingLevel--;
                                continue;
                            case 16:
                            case 17:
                                if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                    return 1;
                                }
                                embeddingLevel--;
                                continue;
                            case 18:
                                embeddingLevel++;
                                continue;
                            default:
                                if (lastNonEmptyEmbeddingLevel == 0) {
                                    continue outer;
                                }
                                continue;
                        }
                    } else if (embeddingLevel != 0) {
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            break;
                        }
                        continue;
                    }
                    result = -1;
                }
                // Reached with result still 0 when c hits 0 without a decision.
                return result;
            }
        }
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        eb textDirectionHeuristic = Be0.c;
        // Null input gives null; otherwise a new builder holds the mark, the text (embedded when
        // needed) and the mark.
        if (charSequence == null) {
            return null;
        }
        eb textDirectionHeuristic2;
        // Direction of the whole text from the check in Be0.c; it drives the embedding and which
        // Be0 check is used for the marks.
        boolean isRtl = textDirectionHeuristic.b(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Be0.b is used for right-to-left text and Be0.a otherwise; entryIsRtl takes that check's
        // result.
        if (isRtl) {
            textDirectionHeuristic2 = Be0.b;
        } else {
            textDirectionHeuristic2 = Be0.a;
        }
        boolean entryIsRtl = textDirectionHeuristic2.b(charSequence, charSequence.length());
        String exitMark = "";
        String rlm = RLM;
        String entryMark = LRM;
        // In a left-to-right context, LRM is kept when entryIsRtl holds or getEntryDirection gives
        // 1. In a right-to-left context, RLM is used when entryIsRtl is false or the text starts
        // with -1. Otherwise there is no mark. The scan runs only when the earlier operand does
        // not decide.
        if (this.isRtlContext || !(entryIsRtl || getEntryDirection(charSequence) == 1)) {
            if (this.isRtlContext && (!entryIsRtl || getEntryDirection(charSequence) == -1)) {
                entryMark = rlm;
            } else {
                entryMark = exitMark;
            }
        }
        spannableStringBuilder.append(entryMark);
        // The embedding is added only when the text direction differs from the context: RLE U+202B
        // for right-to-left text, LRE U+202A otherwise, closed by PDF U+202C.
        if (isRtl != this.isRtlContext) {
            char c = isRtl ? '\u202b' : '\u202a';
            spannableStringBuilder.append(c);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        if (isRtl) {
            textDirectionHeuristic = Be0.b;
        } else {
            textDirectionHeuristic = Be0.a;
        }
        boolean exitIsRtl = textDirectionHeuristic.b(charSequence, charSequence.length());
        // The exit mark follows the entry rules, using getExitDirection instead.
        if (this.isRtlContext || !(exitIsRtl || getExitDirection(charSequence) == 1)) {
            if (this.isRtlContext && (!exitIsRtl || getExitDirection(charSequence) == -1)) {
                exitMark = rlm;
            }
        } else {
            exitMark = LRM;
        }
        // In a left-to-right context with both checks true, the result is LRM, RLE, the text, PDF,
        // LRM.
        spannableStringBuilder.append(exitMark);
        return spannableStringBuilder;
    }
}
