/*
 * Rules screen registered as Screen.ReferralPromoRules; its behavior comes from ARulesScreen.
 */
package ru.talvira.app.screens.referral

import unnamed.Screen

class ReferralPromoRulesScreen : ARulesScreen(Screen.ReferralPromoRules)
