package com.valdatro.tictacgame

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.animation.AnimationUtils
import android.widget.TextView

class Splatch : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splatch)

        val btn = findViewById<TextView>(R.id.txtacc)

        // Views are touched on the main thread only, so the animation starts before the thread.
        val animation1 = AnimationUtils.loadAnimation(applicationContext, R.animator.jump)
        btn.startAnimation(animation1)
        // After 2000 ms the thread opens AccueilPage and finishes this screen, so Back does not
        // return to the splash.
        val background = object : Thread() {
            override fun run() {
                try {
                    // Thread will sleep for 2 seconds
                    val sleepTime: Long = 2000
                    Thread.sleep(sleepTime)
                    val i = Intent(baseContext, AccueilPage::class.java)
                    startActivity(i)
                    finish()
                } catch (e: Exception) {
                    // An interrupted sleep lands here, skipping both the launch and the finish.
                    e.printStackTrace()
                }

            }
        }
        // start thread
        background.start()
    }
}
