package ru.talvira.app.jobs

import org.junit.Test
import ru.talvira.app.MainUITest

class ScratchTest : MainUITest() {
    fun allViews(v: android.view.View): List<android.view.View> = if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)
    @Test
    fun look() {
        launch("talvira://catalog")
        click("Лекарства")
        click("Простуда")
        println("LIST " + shown())
        click("Цена")
        println("PRICE " + shown())
        println("EDITS " + mainUI.window.decorView.let { v -> allViews(v).filterIsInstance<android.widget.EditText>().map { it.text.toString() + "/" + it.hint + "/" + it.isShown } })
        println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { d -> texts(d.window!!.decorView) + allViews(d.window!!.decorView).filterIsInstance<android.widget.EditText>().map { it.text.toString() + "/" + it.hint } })
    
        val d = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        val edits = allViews(d.window!!.decorView).filterIsInstance<android.widget.EditText>()
        edits[0].setText("1000"); edits[1].setText("2000")
        idle()
        println("DIALOG2 " + texts(d.window!!.decorView) + " showing=" + d.isShowing)
        findText(d.window!!.decorView, "Применить")!!.performClick()
        idle()
        println("AFTER " + shown() + " showing=" + d.isShowing)
        click("Сбросить фильтры")
        println("RESET " + shown())
    }
}
