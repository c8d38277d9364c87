/*
 * Three static entry points take a DependencyQuad and an ELKData and act according to the data's
 * runtime type. handleClick reacts to taps. handleShow calls the quad's show and hide methods.
 * handlePresentation sends analytics events through dnr.dispatcher or loads widget state. Each
 * method tests types in a fixed order, so a model matching several checks is handled only by the
 * first branch it reaches.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import sid.sdk.global.models.SIDErrorTypes;
import sid.sdk.ui.models.root.ELKCustomElement;
import sid.sdk.ui.models.root.ELKData;

public abstract class ElkEventRouter {
   public static final void handleClick(DependencyQuad dnr, ELKData data, String onClickString, Boolean resumeLastState) {
      // List, no-scroll, scroll and table sections, plus StateValue, skip to the final else and
      // are only logged.
      if (!(data instanceof ELKListSection) && !(data instanceof ELKNoScrollSection) && !(data instanceof ELKScrollSection) && !(data instanceof TableSectionModel) && !(data instanceof StateValue)) {
         // PhoneBlockElk, ButtonElk and ActionHandler3 models go to the else branch further down,
         // which acts only if the model is also a StringPrefs.
         if (!(data instanceof PhoneBlockElk) && !(data instanceof ButtonElk) && !(data instanceof ActionHandler3)) {
            if (data instanceof TabItem) {
               dnr.handleTab((TabItem)data);
            } else if (!(data instanceof ApplicationScope) && !(data instanceof SessionOwner)) {
               if (data instanceof ActionHandler) {
                  dnr.handleAction((ActionHandler)data);
               } else if (data instanceof ElkRootData) {
                  // Ordinal 0 does nothing, ordinal 1 passes onClickString to handleRoot, and any
                  // other ordinal is ignored.
                  switch (((ElkRootData)data).getRootType().ordinal()) {
                  case 0:
                     break;
                  case 1:
                     dnr.handleRoot(onClickString);
                  }
               } else if (data instanceof ELKCustomElement) {
                  dnr.handleCustomElement((ELKCustomElement)data);
               } else if (data instanceof TimedComposableWrapper || data instanceof ELKSpacerData || data instanceof ListItem || data instanceof ElkBlockData || data instanceof ItemDataButtonBlock) {
                  // Known element types without a click handler are only logged
                  LoggerAuth.INSTANCE.log("parseELKClick", "Не распределено - " + data.getType());
               }
            } else if (data instanceof StringPrefs) {
               // ApplicationScope and SessionOwner models call clickWidget only when they also
               // implement StringPrefs; resumeLastState is passed on unchanged and may be null.
               dnr.clickWidget(onClickString, data.getWidgetName(), resumeLastState, (StringPrefs)data);
            }
         } else if (data instanceof StringPrefs) {
            DependencyQuad.showSection(dnr, data.getType());
         }
      } else {
         LoggerAuth.INSTANCE.log("parseELKClick", "Нажато на секцию - " + data.getType());
      }

   }

   public static final void handleShow(DependencyQuad dnr, ELKData data) {
      // This exclusion list is wider than in handleClick: button blocks, tabs, spacers and block
      // data also reach only the final log line.
      if (!(data instanceof ItemDataButtonBlock) && !(data instanceof TabItem) && !(data instanceof TimedComposableWrapper) && !(data instanceof ELKSpacerData) && !(data instanceof ElkBlockData) && !(data instanceof ELKListSection) && !(data instanceof ELKNoScrollSection) && !(data instanceof ELKScrollSection) && !(data instanceof TableSectionModel) && !(data instanceof StateValue)) {
         if (!(data instanceof PhoneBlockElk) && !(data instanceof ButtonElk) && !(data instanceof ActionHandler3)) {
            if (data instanceof ApplicationScope || data instanceof SessionOwner) {
               // A click link is shown only for models that are both ELKWidgetModel and
               // StringPrefs, and the early return skips the action, custom-element and root
               // checks for every ApplicationScope or SessionOwner model.
               if (data instanceof ELKWidgetModel && data instanceof StringPrefs) {
                  DependencyQuad.showClickLink(dnr, ClickLabelResolver.resolveClickLabel(((ELKWidgetModel)data).getClick()), data.getWidgetName(), (StringPrefs)data);
               }

               return;
            }

            if (data instanceof ActionHandler) {
               dnr.hideAction((ActionHandler)data);
            } else if (data instanceof ELKCustomElement) {
               dnr.hideCustomElement((ELKCustomElement)data);
            } else if (data instanceof ElkRootData) {
               switch (((ElkRootData)data).getRootType().ordinal()) {
               case 0:
                  // For ordinal 0, the root model must also implement StringPrefs, because it is
                  // cast before hideLink is called.
                  dnr.hideLink((StringPrefs)data);
                  break;
               case 1:
                  dnr.hideRoot();
               }
            }
         } else if (data instanceof StringPrefs) {
            DependencyQuad.showTyped(dnr, data.getType(), (StringPrefs)data);
            List widgets;
            // getWidgets may return null, and in that case showWidgets is not called.
            if ((widgets = data.getWidgets()) != null) {
               dnr.showWidgets(widgets);
            }
         }

      } else {
         LoggerAuth.INSTANCE.log("parseELKShow", "Не распределено - " + data.getType());
      }
   }

   public static final void handlePresentation(DependencyQuad dnr, ELKData data) {
      if (data instanceof ElkRootData) {
         // Ordinal 0 sends a ShowEvent carrying the current ELK error type's name, or null when no
         // error type is set; ordinal 1 sends a ShowEventShort with no error name.
         switch (((ElkRootData)data).rootType.ordinal()) {
         case 0:
            SIDErrorTypes elkErrorType = ((UiStateStore)dnr.uiStore).getSnapshot().elkData.getElkErrorType();
            String errorName = elkErrorType != null ? elkErrorType.getNamed() : null;
            dnr.dispatcher.dispatch(new ShowEvent("Show", errorName, ((StandsStorage)dnr.stands).partnerIdCache, ((AuthSession)dnr.session).sessionId, AppInfo.getPackageName(), ((StandsStorage)dnr.stands).getPartnerId()));
            break;
         case 1:
            dnr.dispatcher.dispatch(new ShowEventShort("Show", ((StandsStorage)dnr.stands).partnerIdCache, ((AuthSession)dnr.session).sessionId, AppInfo.getPackageName(), ((StandsStorage)dnr.stands).getPartnerId()));
         }
      } else if (!(data instanceof ButtonElk) && !(data instanceof ActionHandler3)) {
         if (data instanceof ApplicationScope || data instanceof SessionOwner) {
            if (data instanceof ELKWidgetModel && data instanceof StringPrefs) {
               // Unlike handleClick, this path loads the click with a fixed true flag instead of a
               // caller-supplied value.
               dnr.loadClick(ClickLabelResolver.resolveClickLabel(((ELKWidgetModel)data).getClick()), data.getWidgetName(), true, (StringPrefs)data);
            }

            return;
         }

         if (data instanceof ActionHandler) {
            ActionHandler action = (ActionHandler)data;
            StandsStorage stands;
            // Action models send an ErrorEvent filled with the partner id cache, partner id,
            // session id, package name and the offer's id, title and description.
            ErrorEvent errorEvent = new ErrorEvent("Error", (stands = (StandsStorage)dnr.stands).partnerIdCache, stands.getPartnerId(), ((AuthSession)dnr.session).sessionId, AppInfo.getPackageName(), "PersonalOfferTypeMedium", action.offerId, action.offerTitle, action.offerDescription, 262);
            dnr.dispatcher.dispatch(errorEvent);
         } else if (data instanceof StateValue) {
            // Only this method passes StateValue to handleState; the other two methods log it as a
            // section.
            dnr.handleState((StateValue)data);
         }
      } else if (data instanceof StringPrefs) {
         // Same as the matching branch of handleShow, but it calls showTypedWidget with a fixed
         // true flag.
         dnr.showTypedWidget(data.getType(), true, (StringPrefs)data);
         List widgets;
         if ((widgets = data.getWidgets()) != null) {
            dnr.showWidgets(widgets);
         }
      }

   }
}
