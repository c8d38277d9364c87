/*
 * Rules screen registered as Screen.PromoRules, with all behavior inherited.
 */
package ru.talvira.app.screens.referral

import unnamed.Screen

class PromocodeRulesScreen : ARulesScreen(Screen.PromoRules)
