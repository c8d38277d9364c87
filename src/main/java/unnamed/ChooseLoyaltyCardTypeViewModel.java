/*
 * Backs the loyalty-card-type chooser screen. Construction puts the list state into loading, seeds
 * an empty search, an empty partner list and an empty query, then launches a task through
 * asyncOnMain in the screen's scope context. filterPartners is a static step that does not change
 * its inputs: it turns a query and a partner list into a loaded list state.
 */
package unnamed;

import ru.talvira.app.screens.Screen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiPartnerSummary;
import ru.talvira.app.App;

public final class ChooseLoyaltyCardTypeViewModel extends BaseScreen2 {
    public final MutableState2 uiState;
    public final MutableState2 searchState;
    /**
     * volatile, so a list or query written on one thread is seen by reads on another without
     * locking.
     */
    public volatile List partners;
    public volatile String query;

    public ChooseLoyaltyCardTypeViewModel() {
        super(Screen.ChooseLoyaltyCardType);
        ProductImageLoader imageLoader = App.imageLoader;
        uiState = new MutableState2();
        searchState = new MutableState2(EmptySearch.INSTANCE);
        partners = NoItems.INSTANCE;
        query = "";
        // The loading state is set before the task is created, so it is already in place when the
        // task can first run.
        uiState.setValue(CardListLoading.INSTANCE);
        SuspendLambdaTask2 task = new SuspendLambdaTask2(this, null, 0);
        CoroutineBuilders.asyncOnMain(getScopeContext(), task);
    }

    // Keeps the partners whose title contains every word of the query.
    public static CardListLoaded filterPartners(String query, List partnerList) {
        // Splits on runs of whitespace, so "gold  card" gives the words gold and card. An empty
        // query gives a single empty word, and a leading space gives an empty first word.
        List words = Arrays.asList(query.split("\\s+"));
        ArrayList items = new ArrayList<>();
        ArrayList matching = new ArrayList<>();
        for (Object partner : (Iterable) partnerList) {
            String title = ((ApiPartnerSummary) partner).getTitle();
            title.getClass();
            ArrayList matchedWords = new ArrayList<>();
            Iterator iterator = ((Iterable) words).iterator();
            while (iterator.hasNext()) {
                Object word = iterator.next();
                if (StringsKt.B(title, (String) word, true)) {
                    matchedWords.add(word);
                }
            }
            // Sizes are compared rather than sets, so a duplicated word must match once per
            // occurrence: "gold gold" needs two matched entries.
            if (matchedWords.size() == words.size()) {
                matching.add(partner);
            }
        }
        for (Object summary : matching) {
            items.add(new PartnerItem((ApiPartnerSummary) summary));
        }
        // When added, NoQueryItem always comes after every partner item.
        if (StringsKt.I(query)) {
            items.add(NoQueryItem.INSTANCE);
        }
        return new CardListLoaded(items);
    }
}
