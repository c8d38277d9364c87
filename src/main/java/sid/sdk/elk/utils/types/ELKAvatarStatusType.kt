package sid.sdk.elk.utils.types

/** Статус аватара в ELK событии; имя в нижнем регистре уходит ключом события. */
enum class ELKAvatarStatusType {
    NOTHING,
}
