/*
 * Collapses a group of Text values into one Text by size. Size 0 gives the shared
 * TextFactory.EMPTY, and size 1 returns the result of CollectionsKt.H cast to Text. Larger sizes
 * wrap the whole group in Text.Combined. combineCollection uses the four-argument Combined
 * constructor, while combineList passes a newline Direct as the second argument.
 */
package ru.talvira.app.model.local;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import unnamed.bd6;

public abstract class TextCollapser {
    public static final Text combineCollection(bd6 text) {
        Text direct;
        // Throws NullPointerException for a null argument before the size is read.
        text.getClass();
        switch (text.getSize()) {
            case 0:
                direct = TextFactory.EMPTY;
                break;
            case 1:
                // The cast to Text throws ClassCastException if the result is not a Text.
                direct = (Text) CollectionsKt.H(text);
                break;
            default:
                Text.Companion companion = Text.Companion;
                companion.getClass();
                direct = new Text.Combined(text, null, 2, null);
                break;
        }
        return direct;
    }

    public static final Text combineList(ArrayList text) {
        Text text2;
        Text direct;
        Text.Companion companion = Text.Companion;
        companion.getClass();
        // Built on every call, though only the Combined branch passes it on.
        Text.Direct direct2 = new Text.Direct("\n");
        switch (text.size()) {
            case 0:
                direct = TextFactory.EMPTY;
                break;
            case 1:
                direct = (Text) CollectionsKt.H(text);
                break;
            default:
                companion.getClass();
                switch (text.size()) {
                    case 0:
                        text2 = TextFactory.EMPTY;
                        break;
                    case 1:
                        text2 = (Text) CollectionsKt.H(text);
                        break;
                    default:
                        // Example: a list of three Texts gives one Combined holding that list,
                        // with the newline Direct as its second argument.
                        text2 = new Text.Combined(text, direct2);
                        break;
                }
                direct = text2;
                break;
        }
        return direct;
    }
}
