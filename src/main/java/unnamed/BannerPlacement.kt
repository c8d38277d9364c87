package unnamed

/** The banner slots; promo.Banners is asked by the slot's name, as ApiClient.getBanners does with BannerType. */
typealias BannerPlacement = ru.talvira.app.model.local.BannerType
