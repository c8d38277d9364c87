package ru.talvira.api.model

/**
 * Product data shown in listings and cards, together with the price and availability fields it
 * takes from ProductPrice.
 */
interface ProductSummary : ProductPrice {

    val fullTitleParts: List<ApiProductTitlePart>

    /** Наименование медикамента */
    val title: String

    /** Наименование медикамента для поиска */
    val subtitle: String

    /** Наименование медикамента для отображения */
    val fullTitle: String

    /**
     * Основное наименование продукта
     */
    val propTitle: String

    /**
     * Производитель для отображения
     */
    val fullProducer: String

    /**  Алиас продукта */
    val alias: String

    override val minPriceDelivery: Float

    /** Средняя цена */
    val avgPrice: Float?

    val oldPrice: Float?

    /** Требование предоставления инструкции по применению для покупки */
    val hasInstruction: Boolean

    /** Признак наличия рецепта */
    val hasRecipe: Boolean

    /** Количество. Например, 3 */
    val amount: Int

    /** Количество в виде строки */
    val amountText: String

    /** Лекарственная форма. Например, Таблетки */
    val dosage: String?

    /** Самостоятельная упаковка с дозировкой */
    val packDosage: String?

    /** Объем одной дозы. Например, 3мл */
    val dose: String?

    /**
     * Объем упаковки
     * Например, 10мл
     * */
    val dosageFormSize: String?

    /**
     * Форма продажи
     * Например, Упаковка
     */
    val pack1n: String?

    /** Производитель */
    val producer: String?

    val quantityDelivery: Int

    /** Страна производства */
    val country: String?

    /** Действующее вещество */
    val activeSubstance: String?

    /** Категория \ синоним заболевания*/
    val diseases: List<String>?

    /** Массив объектов для изображения */
    val imageInfos: List<ApiImageInfo>

    /**
     * Информация по категории медикамента для шаринга
     */
    val category: ApiCategory?

    /** Синоним основного заболевания */
    val mainDisease: String?

    /** mnn для поиска */
    val dfc: String?

    /** Оценка продукта и отзывов */
    val reviewRating: Float?

    /** Количество отзывов */
    val reviewCount: Int

    /** лейбл = экономия */
    val label: String?

    /** Наименование акции */
    val campaign: String?

    val trade: ApiPropertyValue?

    /** Цена, по которой продавался последний раз */
    val lastPrice: Float?

    /** Последняя дата продажи */
    val lastDate: String?

    /** Средне взвешенная цена */
    val weightApps: Int

    /** Код МКБ */
    val mkbCode: String?

    /** Суммарное количество медикамента */
    val quantity: Int

    /** Признак индикации изменения позиции в листинге */
    val isAds: Boolean

    /** Ссылка на жизненно необходимые лекарственные препараты */
    val GRLSUrl: String?

    /** Информация для использования медикамента */
    val legalInfo: ApiProductLegalInfo?

    /** Алиас основной категории */
    val rootCategoryAlias: String

    /* Подписан ли на уведомления о скидке/поступлении данного продукта */
    val isSubscribed: Boolean

    val videos: List<ApiProductVideo>

    /**
     * Converts any implementation to the concrete ApiProductSummary, so callers needing that type
     * can accept every ProductSummary.
     */
    fun getAsApiProductSummary(): ApiProductSummary {
        // An existing ApiProductSummary is returned as the same instance rather than rebuilt, so
        // no new object is created for it.
        return if (this is ApiProductSummary) {
            this
        } else {
            // Copies every property of this interface and of ProductPrice one by one. A property
            // added to either interface must also be passed here, or the converted object will not
            // carry the source's value.
            ApiProductSummary(
                productId = productId,
                fullTitleParts = fullTitleParts,
                title = title,
                subtitle = subtitle,
                fullTitle = fullTitle,
                propTitle = propTitle,
                fullProducer = fullProducer,
                alias = alias,
                minPrice = minPrice,
                maxPrice = maxPrice,
                minPriceDelivery = minPriceDelivery,
                avgPrice = avgPrice,
                oldPrice = oldPrice,
                isAvailable = isAvailable,
                hasInstruction = hasInstruction,
                hasRecipe = hasRecipe,
                amount = amount,
                amountText = amountText,
                dosage = dosage,
                packDosage = packDosage,
                dose = dose,
                dosageFormSize = dosageFormSize,
                pack1n = pack1n,
                producer = producer,
                quantityDelivery = quantityDelivery,
                country = country,
                activeSubstance = activeSubstance,
                diseases = diseases,
                imageInfos = imageInfos,
                category = category,
                mainDisease = mainDisease,
                dfc = dfc,
                pharmacyCount = pharmacyCount,
                pickup = pickup,
                delivery = delivery,
                reviewRating = reviewRating,
                reviewCount = reviewCount,
                label = label,
                campaign = campaign,
                trade = trade,
                lastPrice = lastPrice,
                lastDate = lastDate,
                weightApps = weightApps,
                mkbCode = mkbCode,
                quantity = quantity,
                isAds = isAds,
                GRLSUrl = GRLSUrl,
                legalInfo = legalInfo,
                rootCategoryAlias = rootCategoryAlias,
                isInFavoritePharmacy = isInFavoritePharmacy,
                favoritePharmacyMinPrice = favoritePharmacyMinPrice,
                favoritePharmacyMaxPrice = favoritePharmacyMaxPrice,
                isSubscribed = isSubscribed,
                videos = videos,
            )
        }
    }
}
