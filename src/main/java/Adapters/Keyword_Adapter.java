package Adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * Feeds the category titles; the rows are the same plain text rows as the locations.
 */
public class Keyword_Adapter extends Location_Adapter {

    public Keyword_Adapter(Context con, ArrayList titleArray) {
        super(con, titleArray);
    }
}
