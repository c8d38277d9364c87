/*
 * Holds a search hint's title, query and position; toString labels it SearchHint.
 */
package unnamed

data class SearchHint2(val title:String, val query:String, val position:Int) {override fun toString() = "SearchHint(" + "title=" +  title + ", " + "query=" +  query + ", " + "position=" +  position + ")"
    
}
