// Stand-in for ru.rustore.sdk:review (not served by the registry).
package ru.rustore.sdk.review.model

class ReviewInfo
