package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ru.talvira.api.model.ApiBanner;
import ru.talvira.api.model.ApiCategory;
import ru.talvira.api.model.ApiSubCategory;
import ru.talvira.app.App;
import ru.talvira.app.utils.EventActionParams;
import ru.talvira.app.utils.ScreenParams;

/**
 * Catalog screen model. It keeps an image cache state and a flow built from the cart context
 * state.
 */
public final class CatalogViewModel extends Navigator {

    public final MutableState2 imageCache;
    public final CancellableCallJob imageUrls;

    public CatalogViewModel() {
        super((EventActionParams) new ScreenParams.Simple(ScreenId.Catalog));
        ProductImageLoader imageLoader = App.imageLoader;
        this.imageCache = new MutableState2(CatalogDefaults.INITIAL);
        this.imageUrls = TracerManifests.createFlow(((AppPreferences) AppServices.getData()).cartContextState);
        // The handler is launched in the scope obtained for this view model.
        ViewUtils.launchInScope(((AppPreferences) AppServices.getData()).cartContextState, ScopeProvider.scopeOf(this), new FlowEmitHandler(this, 3));
    }

    /**
     * Walks categories recursively and adds the media URLs of category banners and subcategory
     * banners to set. The set removes duplicates. Null banner or subcategory lists are skipped,
     * and so are paths with no media URL.
     */
    public static void collectImageUrls(HashSet set, List categories) {
        for (ApiCategory category : (Iterable<ApiCategory>) categories) {
            List banners = category.getBanners();

            if (banners != null) {
                Iterable<ApiBanner> list = (Iterable<ApiBanner>) banners;
                // Presized to the banner count when known, else 10.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));

                for (ApiBanner apiBanner : list) {
                    arrayList.add(apiBanner.getImage());
                }

                ProductImageLoader imageLoader = App.imageLoader;
                ProductImageLoader productImageLoader = AppServices.getImageHelper();

                for (String path : (ArrayList<String>) arrayList) {
                    String mediaUrl = productImageLoader.pathToMediaUrl(path);
                    if (mediaUrl != null) {
                        set.add(mediaUrl);
                    }
                }
            }

            List nodes = category.getNodes();
            Collection collection = (Collection) nodes;

            // Recurses only into non-empty node lists. The depth follows the category nesting.
            if (collection != null && !collection.isEmpty()) {
                collectImageUrls(set, nodes);
            }

            List subCategories = category.getSubCategories();
            if (subCategories != null) {
                Iterable<ApiSubCategory> iterable = (Iterable<ApiSubCategory>) subCategories;
                // Selects subcategory banners, filters them, flattens them into one sequence and
                // maps each item to a path string before conversion.
                FilteringSequence filteringSequence = SequenceUtils.filter(new IterableSequence(iterable, 1), ApiSubCategoryBannersProperty.BANNERS);
                ItemPredicate predicate = ItemPredicate.DEFAULT;
                FilteringSequence bannerSequence = new FilteringSequence(filteringSequence, false, predicate);
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(24);
                SequenceWithMapper sequenceWithMapper = SequenceUtils.wrap(SequenceUtils.flatten(bannerSequence, lambdaDispatcher), ItemMapper.MAPPER);

                ProductImageLoader imageLoader = App.imageLoader;
                ProductImageLoader productImageLoader = AppServices.getImageHelper();
                Iterator iterator = sequenceWithMapper.sequence.iterator();
                while (iterator.hasNext()) {
                    String s = productImageLoader.pathToMediaUrl((String) sequenceWithMapper.transform.invoke(iterator.next()));

                    if (s != null) {
                        set.add(s);
                    }
                }
            }
        }
    }
}
