/*
 * Maps app token data between layers, copying token, token type and expiry from a DTO to an entity
 * and from an entity to a model.
 */
package org.koin.generated.DefaultKy;

public abstract class ErrorMappers {
    public static final AppTokenEntity toEntity(AppTokenDto appTokenDto) {
        appTokenDto.getClass();
        return new AppTokenEntity(appTokenDto.getToken(), appTokenDto.getTokenType(), appTokenDto.getExpiry());
    }

    public static final AppTokenModel toModel(AppTokenEntity appTokenEntity) {
        appTokenEntity.getClass();
        // The two leading model arguments are empty strings; only the token fields come from the
        // entity.
        return new AppTokenModel("", "", appTokenEntity.getToken(), appTokenEntity.getTokenType(), appTokenEntity.getExpiry());
    }
}
