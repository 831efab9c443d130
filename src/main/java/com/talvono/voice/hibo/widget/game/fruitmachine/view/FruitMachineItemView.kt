package com.talvono.voice.hibo.widget.game.fruitmachine.view

import android.content.Context
import android.util.AttributeSet
import com.talvono.voice.hibo.widget.game.greedy.view.GreedyItemView

/**
 * The Greedy food cell in the Fruit Machine's green colours.
 */
class FruitMachineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GreedyItemView(context, attrs, defStyleAttr, "#E8F5E9", "#B2FF59", "#2E7D32")
