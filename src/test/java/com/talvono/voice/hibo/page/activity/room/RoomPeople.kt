package com.talvono.voice.hibo.page.activity.room

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.talvono.common.entity.HiRoomAdminEntity
import com.talvono.common.entity.RoomGetUserInfoDetailEntity
import com.talvono.common.page.dialog.HiRoomUserDetailsDialog
import com.talvono.voice.hibo.R
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** The room's people as the backend stand-in answers for them, and the waits their cards and dialogs need. */
object RoomPeople {

    fun admin(id: Long, name: String, relation: Int): HiRoomAdminEntity = Gson().fromJson(
        """{"userId":$id,"userNumber":$id,"yxAccid":"acc$id","nickname":"$name","relationType":$relation,"realCountryCode":"SA","gender":1}""",
        HiRoomAdminEntity::class.java)

    fun detail(name: String): RoomGetUserInfoDetailEntity = Gson().fromJson(
        """{"nickname":"$name","regionId":0,"gender":1,"followed":2,"realCountryCode":"SA"}""", RoomGetUserInfoDetailEntity::class.java)

    fun toastShows(text: String) = AppDriver.idleUntil {
        ShadowToast.getTextOfLatestToast()?.toString() == text ||
            ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it).contains(text) } == true
    }

    /** Past the one-second lock (in real time) a tapped view keeps against a second tap. */
    fun later() {
        val tapped = System.currentTimeMillis()
        AppDriver.idleUntil(3) { System.currentTimeMillis() - tapped > 1100 }
    }

    fun shownOn(dialog: DialogFragment, id: Int): View {
        val view = dialog.dialog!!.findViewById<View>(id)!!
        assertTrue(AppDriver.idleUntil { view.isShown })
        return view
    }

    /** A user's card once both its replies (the user's details and the room relation) have set its buttons. */
    fun loaded(card: HiRoomUserDetailsDialog, name: String): HiRoomUserDetailsDialog {
        val dialog = card.dialog!!
        assertTrue(AppDriver.idleUntil {
            dialog.findViewById<TextView>(R.id.tvName)!!.text.toString() == name &&
                dialog.findViewById<TextView>(R.id.ivCountryIcon)!!.text.isNotEmpty()
        })
        return card
    }
}
