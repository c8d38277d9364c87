/*
 * Turns a widget event into an ELKData model and routes it. dispatchEvent truncates title and
 * subtitle, then builds a model chosen by widget type. When that model is a StringPrefs it fills
 * its tracking fields, and it then hands the model with the shared container to the ElkEventRouter
 * method picked by event type.
 */
package org.koin.generated.DefaultKy;

import java.util.Locale;

import sid.sdk.elk.utils.types.ELKAvatarStatusType;
import sid.sdk.elk.utils.types.ELKEventType;
import sid.sdk.elk.utils.types.ELKWidgetType;
import sid.sdk.ui.models.root.ELKData;

import unnamed.ErrorReporter;
import unnamed.StringUtils;

public final class ELKEventDispatcher {
    public final DependencyQuad container;

    public ELKEventDispatcher(DependencyQuad container) {
        // getClass() throws NullPointerException here, so a null container fails at construction.
        container.getClass();
        this.container = container;
    }

    public final void dispatchEvent(ELKEventType eventType, ELKWidgetType widgetType, String subtitle, String title, ELKAvatarStatusType status) {
        ELKData model;
        // Event, widget and status must be non-null; title and subtitle may be null.
        eventType.getClass();
        widgetType.getClass();
        status.getClass();

        // Обрезаем строки до 128 символов
        final int maxLength = 128;
        // Truncation happens before any model is built, so every path sees the shortened text;
        // null stays null.
        title = (title != null) ? StringUtils.truncate(maxLength, title) : null;
        subtitle = (subtitle != null) ? StringUtils.truncate(maxLength, subtitle) : null;

        // Only the two info-card models receive title in their constructors; a widget type without
        // a case is reported through ErrorReporter and nothing is dispatched.
        switch (widgetType) {
            case USER_INFO_MINI:
                model = new UserInfoMiniData(
                        null, null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        null, null, null, null, subtitle, false, null, 1835007
                );
                break;
            case OFFER:
                model = new ActionHandler(
                        null, null, null, null, null,
                        null, null, null, null, null,
                        null, null, null, null, null,
                        null, null, null, null, null,
                        null, null, null, subtitle, false, null, 520093695
                );
                break;
            case INFO_CARD_LONG:
                model = new SessionOwner(
                        null, null, SectionType.DEFAULT, null, null,
                        title, null, null, null, null, subtitle,
                        false, null
                );
                break;
            case ROOT:
                model = new ElkRootData(
                        null, null, null, subtitle, null,
                        LoadMode.MAIN_SCREEN, 111
                );
                break;
            case INFO_CARD:
                model = new ApplicationScope(
                        null, null, null, null, null,
                        null, null, null, title, null,
                        null, null, null, subtitle, false,
                        null
                );
                break;
            default:
                ErrorReporter.report();
                return;
        }

        // Only StringPrefs models get tracking fields: token is the title, name is the subtitle
        // and value is the model's own type.
        if (model instanceof StringPrefs) {
            StringPrefs trackedModel = (StringPrefs) model;
            trackedModel.setToken(title);
            trackedModel.setName(subtitle);
            trackedModel.setValue(model.getType());
            String enumName = status.name();
            // Locale.ROOT keeps the lowercase key independent of the device locale, for example
            // avoiding the dotless i that a Turkish locale would give for I.
            String lowerStatus = enumName.toLowerCase(
                    Locale.ROOT
            );
            lowerStatus.getClass();
            trackedModel.setKey(lowerStatus);}

        // Event types other than SHOW, CLICK and ERROR return silently after the model was built.
        switch (eventType) {
            case SHOW:          // Событие показа
                ElkEventRouter.handleShow(this.container, model);
                return;
            case CLICK:          // Событие нажатия
                // CLICK passes an empty string and null for its two extra arguments.
                ElkEventRouter.handleClick(this.container,model,"",null);
                return;
            case ERROR:          // Событие ошибки
                ElkEventRouter.handlePresentation(this.container,model);
                return;
            default:
                return;
        }
    }
}
