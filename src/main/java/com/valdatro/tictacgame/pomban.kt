package com.valdatro.tictacgame

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class pomban : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pomban)
    }
}
