/*
 * Shows a help text and the shared action-bar menu in the language saved in the "useinfo4"
 * preferences. onCreate reads the "lange" key once and picks one of four string resources.
 * onCreateOptionsMenu reads the key again to retitle the menu items. Both treat a missing key as
 * "fr" and any value other than "fr", "ar" or "esp" as English. onOptionsItemSelected maps each
 * menu item id to a game or settings screen and starts that screen on top of this one.
 */
package com.valdatro.tictacgame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

class Howpomban : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_howpomban)
        // The language is read only here, so a change saved in parametre shows up only when this
        // screen is created again.
        var lang = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)?.getString("lange", "fr")
        val tvtext=findViewById<TextView>(R.id.howtext)
        if (lang=="fr"){
            tvtext.text = getString(R.string.howfr)
        }else if (lang=="ar"){
            tvtext.text = getString(R.string.howar)
        }else if (lang=="esp") {
            tvtext.text = getString(R.string.howesp)
        }else
            tvtext.text = getString(R.string.howang)
    }


    /**
     * Items are retitled by position, not by id. Index 0 keeps its title from menu_main, and
     * indices 1 to 6 must exist in that order or getItem throws. Reordering the menu resource
     * would move these labels onto the wrong entries.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        var lang = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)?.getString("lange", "fr")
        if (lang=="fr"){
            menu.getItem(1).title="Jouer avec un ami"
            menu.getItem(2).title="Tic-Tac3"
            menu.getItem(3).title="Tic-Tac4"
            menu.getItem(4).title="Tic-Tac 4 sur 6"
            menu.getItem(5).title="Du bas en Haut"
            menu.getItem(6).title="Paramètres"
        }else if (lang=="ar"){
            menu.getItem(1).title="إلعب مع صديق"
            menu.getItem(2).title="تيك تاك3"
            menu.getItem(3).title="تيك تاك4"
            menu.getItem(4).title="تيك تاك 4 من 6"
            menu.getItem(5).title="من الأسفل إلى الأعلى"
            menu.getItem(6).title="الاعدادات"
        }else if (lang=="esp") {
            menu.getItem(1).title = "Juega con un amigo"
            menu.getItem(2).title = "Tic-Tac3"
            menu.getItem(3).title = "Tic-Tac4"
            menu.getItem(4).title = "Tic-Tac 4 en 6"
            menu.getItem(5).title = "De abajo hacia arriba"
            menu.getItem(6).title = "configuraciones"
        }else{
            menu.getItem(1).title="Play with a friend"
            menu.getItem(2).title="Tic-Tac3"
            menu.getItem(3).title="Tic-Tac4"
            menu.getItem(4).title="Tic-Tac 4 of 6"
            menu.getItem(5).title="From the buttom up"
            menu.getItem(6).title="Setting"
        }
        return true
    }

    /**
     * Each check is a separate if, so one id starts at most one screen. The method still returns
     * super's result for every item, including the ones it handled. The settings item opens
     * AccueilPage here, while parpar opens parametre.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            val intent = Intent(this, AccueilPage::class.java)
            startActivity(intent)


        }

        if (id == R.id.ami) {
            val intent = Intent(this, ami::class.java)
            startActivity(intent)


        }

        if (id == R.id.n3) {
            val intent = Intent(this, activity_nivsup::class.java)
            startActivity(intent)


        }

        if (id == R.id.n4) {
            val intent = Intent(this, avance::class.java)
            startActivity(intent)


        }

        if (id == R.id.n46) {
            val intent = Intent(this, intelegent::class.java)
            startActivity(intent)


        }

        if (id == R.id.bh) {
            val intent = Intent(this, pomban::class.java)
            startActivity(intent)


        }

        if (id == R.id.parpar) {
            val intent = Intent(this, parametre::class.java)
            startActivity(intent)


        }
        return super.onOptionsItemSelected(item)
    }

}
