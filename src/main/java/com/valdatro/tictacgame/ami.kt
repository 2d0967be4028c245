/*
 * Runs a two-player noughts-and-crosses game on nine buttons, with a localized interface and ad
 * display. Each tap goes through buSelect to Playgame, which marks the cell, records it in player1
 * or player2 and then has checkWinner test the eight lines. A win freezes the board through gagne,
 * and a full board without a winner is cleared through RetourInitial. The language code stored in
 * the "useinfo4" preferences picks every visible string. The counter jeu, advanced on each replay
 * or drawn game, decides when a full-screen ad is shown, and closing that ad resets both the
 * counter and the board.
 */
package com.valdatro.tictacgame

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class ami : AppCompatActivity()  {
    /**
     * Number of moves made in the current game, from 0 to 9; Playgame treats reaching 9 as a full
     * board, and both RetourInitial and gagne set it back to 0.
     */
    var nbreclic = 0
    /**
     * loss and win are tallies of games won by player 2 (X) and player 1 (O) since this activity
     * instance was created; they exist only in these fields and feed the res_amis text.
     */
    var loss = 0
    var win = 0
    /**
     * Full-screen ad that can be shown once jeu reaches 6; the listener set in onCreate reloads it
     * and starts a fresh board after it is dismissed.
     */
    lateinit var mInterstitialAd: InterstitialAd
    lateinit var mAdView : AdView
    var x = 0
    /**
     * Counts games since the last ad, starting at 1; Recommencer and a drawn game each add one,
     * and only the ad listener puts it back to 1. Example: from 1, the fifth replay makes it 6 and
     * the ad becomes due.
     */
    var jeu = 1
    // Player representation
    var player1 = ArrayList<Int>()
    /**
     * Cell numbers 1 to 9 claimed by each player in the current game; checkWinner only asks
     * whether they contain given cells, so tap order does not matter.
     */
    var player2 = ArrayList<Int>()
    // 1 means O (circle) and 2 means X (cross)
    var activePlayer = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ami)


        // Language comes from the "lange" key with French as the default; "fr", "ar" and "esp"
        // select their own text, and any other value falls back to English.
        val data = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        val lang = data.getString("lange", "fr")

        val bb = findViewById(R.id.button10) as Button
        if (lang == "fr") {
            bb.text = "Rejouer"
        } else if (lang == "ar") {
            bb.text = "إلعب من جديد"
        } else if (lang == "esp") {
            bb.text = "repetición"
        } else {
            bb.text = "Replay"
        }

        // Initializes the ads library, then loads the banner at the foot of the screen with a
        // default request.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById<AdView>(R.id.adViewami)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        // Both listener callbacks set jeu back to 1, request a new ad for the next round and clear
        // the board, so the player returns to an empty grid once the ad is closed or they leave
        // the app through it.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.jakhatr)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLeftApplication() {

                jeu = 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                RetourInitial()
            }
            override fun onAdClosed() {
                jeu = 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                RetourInitial()
            }
        }
    }

    /**
     * Titles are assigned by position, so items 1 to 6 in menu_main must keep this order; item 0
     * keeps the title given in the menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        val inflater = menuInflater
        inflater.inflate(R.menu.menu_main, menu)
        val data = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        val lang = data.getString("lange", "fr")
        if (lang == "fr") {
            menu.getItem(1).setTitle("Jouer avec un ami")
            menu.getItem(2).setTitle("Tic-Tac3")
            menu.getItem(3).setTitle("Tic-Tac4")
            menu.getItem(4).setTitle("Tic-Tac 4 sur 6")
            menu.getItem(5).setTitle("Du bas en Haut")
            menu.getItem(6).setTitle("Paramètres")
        } else if (lang == "ar") {
            menu.getItem(1).setTitle("إلعب مع صديق")
            menu.getItem(2).setTitle("تيك تاك3")
            menu.getItem(3).setTitle("تيك تاك4")
            menu.getItem(4).setTitle("تيك تاك 4 من 6")
            menu.getItem(5).setTitle("من الأسفل إلى الأعلى")
            menu.getItem(6).setTitle("الاعدادات")
        } else if (lang == "esp") {
            menu.getItem(1).setTitle("Juega con un amigo")
            menu.getItem(2).setTitle("Tic-Tac3")
            menu.getItem(3).setTitle("Tic-Tac4")
            menu.getItem(4).setTitle("Tic-Tac 4 en 6")
            menu.getItem(5).setTitle("De abajo hacia arriba")
            menu.getItem(6).setTitle("configuraciones")
        } else {
            menu.getItem(1).setTitle("Play with a friend")
            menu.getItem(2).setTitle("Tic-Tac3")
            menu.getItem(3).setTitle("Tic-Tac4")
            menu.getItem(4).setTitle("Tic-Tac 4 of 6")
            menu.getItem(5).setTitle("From the buttom up")
            menu.getItem(6).setTitle("Setting")
        }

        return true
    }

    /**
     * Each matching id opens its activity with a plain intent; choosing ami starts a new instance
     * of this same screen with fresh counters. Every call still falls through to super, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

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

    /**
     * Replay button handler: advances jeu and, from the sixth game on, shows the interstitial if
     * one is loaded or otherwise just requests one; in both cases the board is cleared at once.
     */
    fun Recommencer(view: View) {
        jeu++
        if (jeu >= 6) {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        RetourInitial()

    }


    /**
     * Maps the tapped button to its cell number, 1 for button1 through 9 for button9; any other id
     * leaves 0, which no line check ever looks for.
     */
    fun buSelect(view: View) {
        // Selected Box
        val buchoice = view as Button

        var cellid = 0
        when (buchoice.id) {
            R.id.button1 -> cellid = 1
            R.id.button2 -> cellid = 2
            R.id.button3 -> cellid = 3
            R.id.button4 -> cellid = 4
            R.id.button5 -> cellid = 5
            R.id.button6 -> cellid = 6
            R.id.button7 -> cellid = 7
            R.id.button8 -> cellid = 8
            R.id.button9 -> cellid = 9

        }
        Playgame(cellid, buchoice)

    }

    /**
     * The order matters: the mark and list entry are made first, then the turn flips, then
     * checkWinner runs, so the check sees the new cell even though activePlayer already names the
     * next player; that is why the winner is read from the lists and not from activePlayer.
     */
    fun Playgame(cellid: Int, buchoice: Button) {
        nbreclic = nbreclic+ 1

        if (activePlayer == 1) {
            // If the active player is the player1, then set the image of O
            buchoice.setBackgroundResource(R.drawable.cercle)
            // Adding the selected position in the player list
            player1.add(cellid)
            activePlayer = 2
        } else {
            // If the active player is the player2, then set the image of X
            buchoice.setBackgroundResource(R.drawable.croix)
            // Adding the selected position in the player list
            player2.add(cellid)
            activePlayer = 1
        }
        // Disabling the pressed box to prevent from over-writing of image
        buchoice.setEnabled(false)
        // Calling the checkWinner function to confirm the completion of game
        checkWinner()
        // nbreclic is still 9 here only when checkWinner found no line, because a win calls gagne,
        // which resets it to 0; a win on the ninth move is therefore scored as a win and the board
        // stays frozen instead of being cleared here.
        if (nbreclic == 9){
            // A drawn game counts toward the ad the same way a replay does, then the board is
            // cleared for the next game.
            jeu++
            if (jeu >= 6) {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                } else {
                    x = 1
                }
            }

            RetourInitial()
        }
    }

    /**
     * Tests all eight lines for both players without stopping at the first match; each hit
     * overwrites winner and but1 to but3, so if one move completes two lines the last one checked
     * is the one animated. but1 to but3 start on row 1 because that check does not reassign them.
     * Example: player1 holding 1, 2, 3, 5 and 9 matches row 1 and then diagonal 1, so buttons 1, 5
     * and 9 animate.
     */
    fun checkWinner() {

        var but1 = findViewById(R.id.button1) as Button
        var but2 = findViewById(R.id.button2)as Button
        var but3 = findViewById(R.id.button3)as Button

        // Declaring winner
        var winner = -1

        // Checking for row 1

        if (( player1.contains(1)) && (player1.contains(2))&& (player1.contains(3))) {
            winner = 1
        }
        if (( player2.contains(1)) && (player2.contains(2))&& (player2.contains(3))) {
            winner = 2
        }

        // Checking for row 2
        if (( player1.contains(4)) && (player1.contains(5))&& (player1.contains(6))) {
            winner = 1
            but1 = findViewById(R.id.button4)as Button
            but2 = findViewById(R.id.button5)as Button
            but3 = findViewById(R.id.button6)as Button
        }
        if (( player2.contains(4)) && (player2.contains(5))&& (player2.contains(6))) {
            winner = 2
            but1 = findViewById(R.id.button4)as Button
            but2 = findViewById(R.id.button5)as Button
            but3 = findViewById(R.id.button6)as Button
        }

        // Checking for row 3
        if (( player1.contains(7)) && (player1.contains(8))&& (player1.contains(9))) {
            winner = 1
            but1 = findViewById(R.id.button7)as Button
            but2 = findViewById(R.id.button8)as Button
            but3 = findViewById(R.id.button9)as Button
        }
        if (( player2.contains(7)) && (player2.contains(8))&& (player2.contains(9))) {
            winner = 2
            but1 = findViewById(R.id.button7)as Button
            but2 = findViewById(R.id.button8)as Button
            but3 = findViewById(R.id.button9)as Button
        }

        // Checking for column 1
        if (( player1.contains(1)) && (player1.contains(4))&& (player1.contains(7))) {
            winner = 1
            but1 = findViewById(R.id.button1)as Button
            but2 = findViewById(R.id.button4)as Button
            but3 = findViewById(R.id.button7)as Button
        }
        if (( player2.contains(1)) && (player2.contains(4))&& (player2.contains(7))) {
            winner = 2
            but1 = findViewById(R.id.button1)as Button
            but2 = findViewById(R.id.button4)as Button
            but3 = findViewById(R.id.button7)as Button
        }

        // Checking for column 2
        if (( player1.contains(2)) && (player1.contains(5))&& (player1.contains(8))) {
            winner = 1
            but1 = findViewById(R.id.button2)as Button
            but2 = findViewById(R.id.button5)as Button
            but3 = findViewById(R.id.button8)as Button
        }
        if (( player2.contains(2)) && (player2.contains(5))&& (player2.contains(8))) {
            winner = 2
            but1 = findViewById(R.id.button2)as Button
            but2 = findViewById(R.id.button5)as Button
            but3 = findViewById(R.id.button8)as Button
        }

        // Checking for column 3
        if (( player1.contains(3)) && (player1.contains(6))&& (player1.contains(9))) {
            winner = 1
            but1 = findViewById(R.id.button3)as Button
            but2 = findViewById(R.id.button6)as Button
            but3 = findViewById(R.id.button9)as Button
        }
        if (( player2.contains(3)) && (player2.contains(6))&& (player2.contains(9))) {
            winner = 2
            but1 = findViewById(R.id.button3)as Button
            but2 = findViewById(R.id.button6)as Button
            but3 = findViewById(R.id.button9)as Button
        }

        // Checking for diagonal 1
        if (( player1.contains(1)) && (player1.contains(5))&& (player1.contains(9))) {
            winner = 1
            but1 = findViewById(R.id.button1)as Button
            but2 = findViewById(R.id.button5)as Button
            but3 = findViewById(R.id.button9)as Button
        }
        if (( player2.contains(1)) && (player2.contains(5))&& (player2.contains(9))) {
            winner = 2
            but1 = findViewById(R.id.button1)as Button
            but2 = findViewById(R.id.button5)as Button
            but3 = findViewById(R.id.button9)as Button
        }

        // Checking for diagonal 2
        if (( player1.contains(3)) && (player1.contains(5))&& (player1.contains(7))) {
            winner = 1
            but1 = findViewById(R.id.button3)as Button
            but2 = findViewById(R.id.button5)as Button
            but3 = findViewById(R.id.button7)as Button
        }
        if (( player2.contains(3)) && (player2.contains(5))&& (player2.contains(7))) {
            winner = 2
            but1 = findViewById(R.id.button3)as Button
            but2 = findViewById(R.id.button5)as Button
            but3 = findViewById(R.id.button7)as Button
        }

        val data = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)



        // A line by player 1 (O) adds to win and shows the winner message; a line by player 2 (X)
        // adds to loss and shows the other message.
        if (winner != -1) {
            if (winner == 1) {
                val lang = data.getString("lange", "fr")
                if (lang == "fr") {
                    Toast.makeText(this, "vous êtes le vainqueur ", Toast.LENGTH_SHORT).show()
                }
                else if (lang == "ar") {
                    Toast.makeText(this, "أحسنت", Toast.LENGTH_SHORT).show()
                }
                else if (lang == "esp") {
                    Toast.makeText(this, "usted es el ganador", Toast.LENGTH_SHORT).show()
                }
                else {
                    Toast.makeText(this, "you are the winner", Toast.LENGTH_SHORT).show()

                }
                win++
            }
            else {
                loss++
                val lang = data.getString("lange", "fr")
                if(lang=="fr") {
                    Toast.makeText(this, "smartephone est le vainqueur ", Toast.LENGTH_SHORT).show()
                }else if(lang=="ar"){
                    Toast.makeText(this, "حظ موفق في المرة القادمة", Toast.LENGTH_SHORT).show()
                }else if(lang=="esp"){
                    Toast.makeText(this, "el teléfono inteligente es el ganador", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(this, "smartephone is the winner", Toast.LENGTH_SHORT).show()

                }
            }
            // The sound plays unless the "username" key holds false; a missing key counts as on.
            // The player releases itself when playback ends.
            val son = data.getBoolean("username", true)
            if (son == true) {
                val mp = MediaPlayer.create(this, R.raw.howa)
                mp.setOnCompletionListener { mp.release() }
                mp.start()
            }

            // gagne locks all nine cells and empties the move lists, so the finished board stays
            // visible but cannot be played until Recommencer or the ad callbacks call
            // RetourInitial; because it also zeroes nbreclic, Playgame's full-board branch does
            // not run after this.
            gagne()
            // The score line is rebuilt from win and loss after every finished game, in the stored
            // language.
            val txt= findViewById(R.id.res_amis) as TextView

            val lang = data.getString("lange", "fr")
            if (lang == "fr") {
                txt.setText("gagnées: " +win.toString()+"/ perdues: "+loss.toString())
            } else if (lang == "ar") {
                txt.setText( "ربحت: " +win.toString()+"/ خسرت: "+loss.toString())

            } else if (lang == "esp") {
                txt.setText("won: " +win.toString()+"/ perdido: "+loss.toString())

            } else {
                txt.setText("Won: " +win.toString()+"/ lost: "+loss.toString())
            }
            // One loaded animation is started on all three winning cells so they jump together.
            val animation1 = AnimationUtils.loadAnimation(applicationContext, R.animator.jump)
            but1.startAnimation(animation1)
            but2.startAnimation(animation1)
            but3.startAnimation(animation1)
        }
    }

    /**
     * Returns the grid to an empty, playable state: every cell enabled with a white background,
     * both move lists emptied and the move count zeroed. activePlayer is left unchanged, so the
     * next game starts with whichever symbol was due to move next.
     */
    fun RetourInitial() {
        val bt1 = findViewById(R.id.button1) as Button
        val bt2 = findViewById(R.id.button2) as Button
        val bt3 = findViewById(R.id.button3) as Button
        val bt4 = findViewById(R.id.button4) as Button
        val bt5 = findViewById(R.id.button5) as Button
        val bt6 = findViewById(R.id.button6) as Button
        val bt7 = findViewById(R.id.button7) as Button
        val bt8 = findViewById(R.id.button8) as Button
        val bt9 = findViewById(R.id.button9) as Button
        bt1.setEnabled(true)
        bt2.setEnabled(true)
        bt3.setEnabled(true)
        bt4.setEnabled(true)
        bt5.setEnabled(true)
        bt6.setEnabled(true)
        bt7.setEnabled(true)
        bt8.setEnabled(true)
        bt9.setEnabled(true)
        bt1.setBackgroundResource(R.color.white)
        bt2.setBackgroundResource(R.color.white)
        bt3.setBackgroundResource(R.color.white)
        bt4.setBackgroundResource(R.color.white)
        bt5.setBackgroundResource(R.color.white)
        bt6.setBackgroundResource(R.color.white)
        bt7.setBackgroundResource(R.color.white)
        bt8.setBackgroundResource(R.color.white)
        bt9.setBackgroundResource(R.color.white)
        player2.clear()
        player1.clear()
        nbreclic = 0
    }

    /**
     * Works like RetourInitial, except that it disables the cells and keeps their O and X
     * backgrounds, freezing the finished game on screen while the move lists and count start over.
     */
    fun gagne() {
        val bt1 = findViewById(R.id.button1) as Button
        val bt2 = findViewById(R.id.button2) as Button
        val bt3 = findViewById(R.id.button3) as Button
        val bt4 = findViewById(R.id.button4) as Button
        val bt5 = findViewById(R.id.button5) as Button
        val bt6 = findViewById(R.id.button6) as Button
        val bt7 = findViewById(R.id.button7) as Button
        val bt8 = findViewById(R.id.button8) as Button
        val bt9 = findViewById(R.id.button9) as Button

        bt1.setEnabled(false)
        bt2.setEnabled(false)
        bt3.setEnabled(false)
        bt4.setEnabled(false)
        bt5.setEnabled(false)
        bt6.setEnabled(false)
        bt7.setEnabled(false)
        bt8.setEnabled(false)
        bt9.setEnabled(false)

        player2.clear()
        player1.clear()
        nbreclic = 0
    }
}
