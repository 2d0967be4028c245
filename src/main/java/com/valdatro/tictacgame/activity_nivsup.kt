/*
 * Runs a one-player noughts-and-crosses round against the phone on nine buttons, numbered 1 to 9
 * row by row, with a banner ad and an interstitial from the sixth round on. A tap goes through
 * buSelect, which records the cell in the human's row, column and diagonal lists, and then into
 * Playgame. Playgame draws a circle, checks for a win and lets AutoPlay choose the phone's cross,
 * which AutoPlay plays through the same Playgame. AutoPlay first completes a line where the phone
 * holds two cells and the human none, then blocks a line where the human holds two, then takes the
 * centre, and otherwise picks a random free cell. A win freezes the board through gagne, while
 * RetourInitial clears all shared state and lets the phone open when the turn was left with it.
 * Texts follow the language code stored under "lange" in the "useinfo4" preferences.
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

import java.util.Random

class activity_nivsup : AppCompatActivity() {


    /**
     * Moves played this round by both sides. It reaches 9 when the board is full, and gagne and
     * RetourInitial set it back to 0.
     */
    var nbreclic = 0
    /**
     * Session score shown in txt_result; it lives only in this activity instance and is not
     * written to preferences here.
     */
    var win=  0;var loss=0
    lateinit var mAdView : AdView
    lateinit var mInterstitialAd: InterstitialAd
    var x=0
    /**
     * Round counter for the interstitial, starting at 1. Recommencer and a full board in Playgame
     * raise it, and it goes back to 1 only when an ad closes or leads out of the app.
     */
    var jeu = 1
    /**
     * Cells held by the human (player1, circles) and by the phone (player2, crosses). checkWinner
     * reads them, and AutoPlay uses them to find free cells.
     */
    var player1 = ArrayList<Int>()
    var player2 = ArrayList<Int>()
    /**
     * Set to 1 once a round is won. It stops AutoPlay and blocks the phone's branch of Playgame
     * until RetourInitial sets it back to 0.
     */
    var stop = 0

    /**
     * Human's cells per line: sf1 to sf3 are rows 1-2-3, 4-5-6 and 7-8-9, col1 to col3 are columns
     * 1-4-7, 2-5-8 and 3-6-9, diag1 is 1-5-9 and diag2 is 3-5-7; AutoPlay reads only their sizes.
     */
    var sf1=ArrayList<Int>();var sf2=ArrayList<Int>();var sf3=ArrayList<Int>()
    var col1=ArrayList<Int>();var col2=ArrayList<Int>();var col3=ArrayList<Int>()
    var diag1=ArrayList<Int>();var diag2=ArrayList<Int>()
    /**
     * The same per-line lists for the phone's cells, filled by AutoPlay. A line with size 0 on one
     * side and 2 on the other marks a win or a block for the phone.
     */
    var sfm1=ArrayList<Int>();var sfm2=ArrayList<Int>();var sfm3=ArrayList<Int>()
    var colm1=ArrayList<Int>();var colm2=ArrayList<Int>();var colm3=ArrayList<Int>()
    var diagm1=ArrayList<Int>();var diagm2=ArrayList<Int>()
    /**
     * Whose move comes next: 1 for the human, 2 for the phone. It stays at 2 when a round ends on
     * the human's move, so the phone opens the next round.
     */
    var activePlayer = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nivsup)

        // The Replay label follows the stored language code. French is the default when nothing is
        // stored, and English covers any other code.
        val gett4 = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        val lang4 = gett4.getString("lange", "fr")
        val bb = findViewById(R.id.Set) as Button
        if (lang4 == "fr") {
            bb.setText("Rejouer")
        } else if (lang4 == "ar") {
            bb.setText("إلعب من جديد")
        } else if (lang4 == "esp") {
            bb.setText("repetición")
        } else {
            bb.setText("Replay")
        }


        // The banner loads at once, and the interstitial is loaded ahead of time so that
        // Recommencer and Playgame can show it without waiting.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById(R.id.adView2)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId= getString(R.string.jakhatr)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // Both callbacks end an ad shown at round six or later. They reset the counter, request
        // the next ad and then reset the board, which is the reset that Recommencer and Playgame
        // skip when they return after show().
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
               jeu=1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                RetourInitial()
            }

            override fun onAdLeftApplication() {
                jeu=1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                RetourInitial()
            }
        }

    }


    /**
     * Renames items 1 to 6 of menu_main in the stored language. Item 0 keeps its title from the
     * menu resource, and the menu must hold at least seven items for getItem(6) to succeed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val gett4 = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        val lang4 = gett4.getString("lange", "fr")
        if (lang4 == "fr") {
            menu.getItem(1).title = "Jouer avec un ami"
            menu.getItem(2).title = "Tic-Tac3"
            menu.getItem(3).title = "Tic-Tac4"
            menu.getItem(4).title = "Tic-Tac 4 sur 6"
            menu.getItem(5).title = "Du bas en Haut"
            menu.getItem(6).title = "Paramètres"
        } else if (lang4 == "ar") {
            menu.getItem(1).title = "إلعب مع صديق"
            menu.getItem(2).title = "تيك تاك3"
            menu.getItem(3).title = "تيك تاك4"
            menu.getItem(4).title = "تيك تاك 4 من 6"
            menu.getItem(5).title = "من الأسفل إلى الأعلى"
            menu.getItem(6).title = "الاعدادات"
        } else if (lang4 == "esp") {
            menu.getItem(1).title = "Juega con un amigo"
            menu.getItem(2).title = "Tic-Tac3"
            menu.getItem(3).title = "Tic-Tac4"
            menu.getItem(4).title = "Tic-Tac 4 en 6"
            menu.getItem(5).title = "De abajo hacia arriba"
            menu.getItem(6).title = "configuraciones"
        } else {
            menu.getItem(1).title = "Play with a friend"
            menu.getItem(2).title = "Tic-Tac3"
            menu.getItem(3).title = "Tic-Tac4"
            menu.getItem(4).title = "Tic-Tac 4 of 6"
            menu.getItem(5).title = "From the buttom up"
            menu.getItem(6).title = "Setting"
        }

        return true
    }

    /**
     * Each known item starts its activity. n3 starts a fresh copy of this activity on top of the
     * current one, so the new copy's score and round counter begin again; super is still called
     * for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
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
             val intent = Intent(this,activity_nivsup::class.java)
            startActivity(intent)
        }
        if (id == R.id.n4) {
            val intent = Intent(this,avance::class.java)
            startActivity(intent)
        }
        if (id == R.id.n46) {
            val intent = Intent(this,intelegent::class.java)
            startActivity(intent)
        }
        if (id == R.id.bh) {
            val intent = Intent(this,pomban::class.java)
            startActivity(intent)
        }
        if (id == R.id.parpar) {
            val intent = Intent(this,parametre::class.java)
            startActivity(intent)
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Replay handler. From the sixth round on, the interstitial is shown if loaded, otherwise a
     * load is requested. jeu is set back to 1 only in the ad listener, so every later round
     * retries until an ad is shown. The board resets at once, or, when the ad is shown, as it
     * closes, so that the phone's opening move is not wiped by a second reset.
     */
    fun Recommencer(view: View){
        // Playgame also raises jeu when a board fills, so replays and full boards count together
        // toward the sixth round.
        jeu++
        if (jeu>= 6){
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
                return
            } else {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }

        }
        // RetourInitial plays the phone's opening move here when activePlayer is 2.
        RetourInitial()



    }




    /**
     * Maps the tapped button to its cell number and records the cell in every human line list it
     * lies on. For example, bt5 goes into sf2, col2, diag1 and diag2. Playgame disables a button
     * once it is used.
     */
    fun buSelect(view: View){
        val buchoice = view as Button
        var cellid = 0

        when(buchoice.id){
            R.id.bt1-> {cellid=1; sf1.add(1);col1.add(1);diag1.add(1)}
            R.id.bt2->{cellid=2;sf1.add(2);col2.add(2)}
            R.id.bt3-> {cellid=3; sf1.add(3);col3.add(3);diag2.add(3)}
            R.id.bt4->{cellid=4;sf2.add(4);col1.add(4)}
            R.id.bt5->{cellid=5;sf2.add(5);col2.add(5);diag2.add(5);diag1.add(5)}
            R.id.bt6->{cellid=6;sf2.add(6);col3.add(6)}
            R.id.bt7->{cellid=7;sf3.add(7);col1.add(7);diag2.add(7)}
            R.id.bt8->{cellid=8;sf3.add(8);col2.add(8)}
            R.id.bt9->{cellid=9;sf3.add(9);col3.add(9);diag1.add(9)}
        }
        Playgame(cellid,buchoice)
    }
    /**
     * Plays one move for whichever side activePlayer names. The phone's move comes from AutoPlay
     * calling back in, so the human branch runs the whole exchange: mark, win check, phone reply
     * and then the full-board check.
     */
    fun Playgame(cellid:Int,buchoice:Button){
        // Counted before either branch, so a human move plus the phone's reply raise it by 2.
        nbreclic++
        if(activePlayer==1){
            buchoice.setBackgroundResource(R.drawable.cercle)
            player1.add(cellid)
            activePlayer=2
            checkWinner()
            // AutoPlay is skipped after a win (stop is 1) and when the human's move filled the
            // ninth cell, because an empty candidate list would make Random.nextInt(0) throw.
            if (stop==0 && nbreclic!=9){
                AutoPlay()}

            // The human's button is disabled only after the reply, which the phone made on a
            // different button.
            buchoice.isEnabled=false
            // After a win, gagne has already set nbreclic to 0, so only a drawn board reaches
            // this. Example: when the human opens, the human's fifth move makes 9; when the phone
            // opens, its fifth move, made inside AutoPlay above, makes 9.
            if (nbreclic==9){
                jeu++
                if (jeu>= 6){
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                        // Returning skips the reset here; the ad listener performs it when the ad
                        // closes.
                        return
                    } else {
                        x=1
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }

                }
                RetourInitial()
            }

        }else{
            // The phone's move is ignored once a round is won, although nbreclic has already been
            // raised.
            if (stop!=1){
                buchoice.setBackgroundResource(R.drawable.croix)

                player2.add(cellid)
                activePlayer=1
                checkWinner()
                buchoice.isEnabled=false
            }
        }
    }

    /**
     * Checks every row, column and diagonal for both sides. Each match overwrites winner and the
     * three buttons, so the last matching line in this order decides. The buttons start as the top
     * row because that check leaves them unchanged.
     */
    fun checkWinner() {
        var winner = -1
        var bt1=findViewById(R.id.bt1) as Button
        var bt2=findViewById(R.id.bt2) as Button
        var bt3=findViewById(R.id.bt3) as Button
        //sf1
        if (player1.contains(1) && player1.contains(2) && player1.contains(3)) {
            winner = 1
        }

        if (player2.contains(1) && player2.contains(2) && player2.contains(3)) {
            winner = 2
        }
        //sf2
        if (player1.contains(4) && player1.contains(5) && player1.contains(6)) {
            winner = 1
            bt1=findViewById(R.id.bt4) as Button
            bt2=findViewById(R.id.bt5) as Button
            bt3=findViewById(R.id.bt6) as Button
        }
        if (player2.contains(4) && player2.contains(5) && player2.contains(6)) {
            winner = 2
            bt1=findViewById(R.id.bt4) as Button
            bt2=findViewById(R.id.bt5) as Button
            bt3=findViewById(R.id.bt6) as Button
        }
        //sf3
        if (player1.contains(7) && player1.contains(8) && player1.contains(9)) {
            winner = 1
            bt1=findViewById(R.id.bt7) as Button
            bt2=findViewById(R.id.bt8) as Button
            bt3=findViewById(R.id.bt9) as Button

        }
        if (player2.contains(7) && player2.contains(8) && player2.contains(9)) {
            winner = 2
            bt1=findViewById(R.id.bt7) as Button
            bt2=findViewById(R.id.bt8) as Button
            bt3=findViewById(R.id.bt9) as Button

        }
        //col1
        if (player1.contains(1) && player1.contains(4) && player1.contains(7)) {
            winner = 1
            bt1=findViewById(R.id.bt1) as Button
            bt2=findViewById(R.id.bt4) as Button
            bt3=findViewById(R.id.bt7) as Button

        }
        if (player2.contains(1) && player2.contains(4) && player2.contains(7)) {
            winner = 2
            bt1=findViewById(R.id.bt1) as Button
            bt2=findViewById(R.id.bt4) as Button
            bt3=findViewById(R.id.bt7) as Button

        }
        //col2
        if (player1.contains(2) && player1.contains(5) && player1.contains(8)) {
            winner = 1
            bt1=findViewById(R.id.bt2) as Button
            bt2=findViewById(R.id.bt5) as Button
            bt3=findViewById(R.id.bt8) as Button

        }
        if (player2.contains(2) && player2.contains(5) && player2.contains(8)) {
            winner = 2
            bt1=findViewById(R.id.bt2) as Button
            bt2=findViewById(R.id.bt5) as Button
            bt3=findViewById(R.id.bt8) as Button

        }
        //col3
        if (player1.contains(3) && player1.contains(6) && player1.contains(9)) {
            winner = 1
            bt1=findViewById(R.id.bt3) as Button
            bt2=findViewById(R.id.bt6) as Button
            bt3=findViewById(R.id.bt9) as Button

        }
        if (player2.contains(3) && player2.contains(6) && player2.contains(9)) {
            winner = 2
            bt1=findViewById(R.id.bt3) as Button
            bt2=findViewById(R.id.bt6) as Button
            bt3=findViewById(R.id.bt9) as Button

        }
        //diag
        if (player1.contains(1) && player1.contains(5) && player1.contains(9)) {
            winner = 1
            bt1=findViewById(R.id.bt1) as Button
            bt2=findViewById(R.id.bt5) as Button
            bt3=findViewById(R.id.bt9) as Button

        }
        if (player2.contains(1) && player2.contains(5) && player2.contains(9)) {
            winner = 2
            bt1=findViewById(R.id.bt1) as Button
            bt2=findViewById(R.id.bt5) as Button
            bt3=findViewById(R.id.bt9) as Button

        }
        //diag
        if (player1.contains(3) && player1.contains(5) && player1.contains(7)) {
            winner = 1
            bt1=findViewById(R.id.bt3) as Button
            bt2=findViewById(R.id.bt5) as Button
            bt3=findViewById(R.id.bt7) as Button

        }
        if (player2.contains(3) && player2.contains(5) && player2.contains(7)) {
            winner = 2
            bt1=findViewById(R.id.bt3) as Button
            bt2=findViewById(R.id.bt5) as Button
            bt3=findViewById(R.id.bt7) as Button

        }
        val gett = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)

        // On a win: show a toast in the stored language, raise win or loss, play a sound, freeze
        // the board through gagne, update the score text and make the winning line jump.
        if (winner != -1) {
            if (winner == 1) {
                val lang = gett.getString("lange", "fr")
                if (lang == "fr") {
                    Toast.makeText(this, "vous êtes le vainqueur ", Toast.LENGTH_SHORT).show()
                } else if (lang == "ar") {
                    Toast.makeText(this, "أحسنت", Toast.LENGTH_SHORT).show()
                } else if (lang == "esp") {
                    Toast.makeText(this, "usted es el ganador", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "you are the winner", Toast.LENGTH_SHORT).show()
                }
                win++
            } else {
                loss++
                val lang = gett.getString("lange", "fr")

                if (lang == "fr") {
                    Toast.makeText(this, "smartephone est le vainqueur ", Toast.LENGTH_SHORT).show()
                } else if (lang == "ar") {
                    Toast.makeText(this, "حظ موفق في المرة القادمة", Toast.LENGTH_SHORT).show()
                } else if (lang == "esp") {
                    Toast.makeText(this, "el teléfono inteligente es el ganador", Toast.LENGTH_SHORT)
                            .show()
                } else {
                    Toast.makeText(this, "smartephone is the winner", Toast.LENGTH_SHORT).show()
                }
            }
            // The sound plays unless the boolean stored under "username" is false, which defaults
            // to true. Each MediaPlayer is released when it finishes.
            val son = gett.getBoolean("username", true)
            if (son == true) {
                val mp = MediaPlayer.create(this@activity_nivsup, R.raw.howa)
                mp.setOnCompletionListener { mp.release() }
                mp.start()
            }
            // gagne sets stop to 1 and nbreclic to 0, which keeps the calling Playgame from
            // letting the phone reply or resetting the board.
            gagne()
            val txt = findViewById(R.id.txt_result) as TextView
            // Rebuilds the score line from the session counters, e.g. "Won: 2/ lost: 1" in
            // English.
            val lang = gett.getString("lange", "fr")
            if (lang== "fr"){
                txt.setText("gagnées: "+win.toString()+"/ perdues: "+loss.toString())
            }else if (lang== "ar"){
                txt.setText("ربحت: "+win.toString()+"/ خسرت: "+loss.toString())
            }else if (lang== "esp"){
                txt.setText("won: "+win.toString()+"/ perdido: "+loss.toString())
            }else {
                txt.setText("Won: "+win.toString()+"/ lost: "+loss.toString())
            }

            // One animation instance is shared by the three buttons of the winning line.
            var animation1 = AnimationUtils.loadAnimation(applicationContext, R.animator.jump)
            bt1.startAnimation(animation1)
            bt2.startAnimation(animation1)
            bt3.startAnimation(animation1)

        }

    }

    /**
     * Resets the board for a new round. It enables and blanks all nine buttons, paints them white,
     * and clears every cell list, every line list and the counters.
     */
    fun RetourInitial(){
        var bt1=findViewById(R.id.bt1) as Button
        var bt2=findViewById(R.id.bt2) as Button
        var bt3=findViewById(R.id.bt3) as Button
        var bt4=findViewById(R.id.bt4) as Button
        var bt5=findViewById(R.id.bt5) as Button
        var bt6=findViewById(R.id.bt6) as Button
        var bt7=findViewById(R.id.bt7) as Button
        var bt8=findViewById(R.id.bt8) as Button
        var bt9=findViewById(R.id.bt9) as Button
        bt1.isEnabled=true
        bt2.isEnabled=true
        bt3.isEnabled=true
        bt4.isEnabled=true
        bt5.isEnabled=true
        bt6.isEnabled=true
        bt7.isEnabled=true
        bt8.isEnabled=true
        bt9.isEnabled=true

        bt1.setText("")
        bt2.setText("")
        bt3.setText("")
        bt4.setText("")
        bt5.setText("")
        bt6.setText("")
        bt7.setText("")
        bt8.setText("")
        bt9.setText("")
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
        sfm1.clear();sf1.clear();sfm2.clear();sf2.clear();sfm3.clear();sf3.clear()
        col1.clear();colm1.clear();col2.clear();colm2.clear();col3.clear();colm3.clear()
        diag1.clear();diag2.clear();diagm1.clear();diagm2.clear()
        nbreclic=0
        // stop must be 0 and the lists empty before AutoPlay runs, or the phone's Playgame branch
        // would ignore the move. On an empty board AutoPlay always picks the centre.
        stop=0
        // activePlayer is 2 when the last round ended on the human's move, either a human win or a
        // full board the human filled. So the side that did not make the last move opens the next
        // round.
        if (activePlayer==2){
            AutoPlay()
        }
    }
    /**
     * Ends a won round. It disables all nine buttons and clears the move lists, but leaves the
     * marks drawn until RetourInitial paints the buttons white.
     */
    fun gagne(){
        var bt1=findViewById(R.id.bt1) as Button;
        var bt2=findViewById(R.id.bt2) as Button;
        var bt3=findViewById(R.id.bt3) as Button;
        var bt4=findViewById(R.id.bt4) as Button;
        var bt5=findViewById(R.id.bt5) as Button;
        var bt6=findViewById(R.id.bt6) as Button;
        var bt7=findViewById(R.id.bt7) as Button;
        var bt8=findViewById(R.id.bt8) as Button;
        var bt9=findViewById(R.id.bt9) as Button;

        bt1.isEnabled=false
        bt2.isEnabled=false
        bt3.isEnabled=false
        bt4.isEnabled=false
        bt5.isEnabled=false
        bt6.isEnabled=false
        bt7.isEnabled=false
        bt8.isEnabled=false
        bt9.isEnabled=false




        player2.clear()
        player1.clear()
        sfm1.clear();sf1.clear();sfm2.clear();sf2.clear();sfm3.clear();sf3.clear()
        col1.clear();colm1.clear();col2.clear();colm2.clear();col3.clear();colm3.clear()
        diag1.clear();diag2.clear();diagm1.clear();diagm2.clear()
        nbreclic=0
        // stop=1 blocks further moves until RetourInitial. nbreclic=0 keeps the caller's
        // full-board check from firing.
        stop=1
    }




    /**
     * Chooses the phone's cell in three tiers and plays it through Playgame, with activePlayer
     * already at 2. Within a tier only the first line that qualifies is used, checked in the order
     * rows, columns, then diagonals.
     */
    fun AutoPlay(){
        val emptyCell = ArrayList<Int>()
        var chance=0
        //sf1
        if (sf1.size==0 && sfm1.size==2){
            for(x in 1..3){
                if (!player2.contains(x)){
                    emptyCell.add(x);sfm1.add(x)
                    chance=1
                }
            }
        }
        //sf2
        else if (sf2.size==0&& sfm2.size==2){
            for(x in 4..6){
                if (!player2.contains(x)){
                    emptyCell.add(x)
                    chance=1
                }
            }
        }
        //sf3
        else if (sf3.size==0&& sfm3.size==2){
            for(x in 7..9){
                if (!player2.contains(x)){
                    emptyCell.add(x)
                    chance=1
                }
            }
        }
        //col1
        else if (col1.size==0&& colm1.size==2){
            // Loop ranges wider than the line are narrowed to the line's own cells by the test on
            // x.
            for(x in 1..7){
                if ( (x==1 ||x==4||x==7) && !player2.contains(x)){
                    emptyCell.add(x)
                    chance=1
                }
            }
        }
        //col2
        else if (col2.size==0&& colm2.size==2){
            for(x in 1..8){
                if ( (x==2 ||x==5||x==8) && !player2.contains(x)){
                    emptyCell.add(x)
                    chance=1
                }
            }
        }
        //col3
        else if (col3.size==0&& colm3.size==2){
            for(x in 1..9){
                if ( (x==3 ||x==6||x==9) && !player2.contains(x)){
                    emptyCell.add(x)
                    chance=1
                }
            }
        }
        //diag1
        else if (diag1.size==0&& diagm1.size==2){
            for(x in 1..9){
                if ( (x==1 ||x==5||x==9) && !player2.contains(x)){
                    emptyCell.add(x)
                    chance=1
                }
            }
        }
        //diag2
        else if (diag2.size==0&& diagm2.size==2){
            for(x in 1..9){
                if ( (x==3 ||x==5||x==7) && !player2.contains(x)){
                    emptyCell.add(x)
                    chance=1
                }
            }
        }

        //fin chance 1
        //chance 2
        if (chance==0){
            //sf1
            if (sf1.size==2 && sfm1.size==0){
                // Tier 2, block: a line where the human holds two cells and the phone none. The
                // line's third cell, the one the human does not hold, becomes the candidate.
                // Example: the human holds 1 and 3, so the phone takes 2.
                for (x in 1..3){
                    if ( !player1.contains(x) ){
                        emptyCell.add(x)
                        sfm1.add(x)
                    }
                }
            }
            //sf2
            else if (sf2.size==2 &&sfm2.size==0){
                for (x in 4..6){
                    if ( !player1.contains(x) ){
                        emptyCell.add(x)
                        sfm2.add(x)
                    }
                }
            }
            //sf3
            else if ( sf3.size==2&&sfm3.size==0){
                for (x in 7..9){
                    if ( !player1.contains(x) ){
                        emptyCell.add(x)
                        sfm3.add(x)
                    }
                }
            }
            //col1
            else if ( col1.size==2 && colm1.size==0){
                for (x in 1..7){
                    if ((x==7||x==4||x==1) && !player1.contains(x) ){
                        emptyCell.add(x)
                        colm1.add(x)
                    }
                }
            }
            //col2
            else if ( col2.size==2 && colm2.size==0){
                for (x in 2..8){
                    if ((x==2||x==5||x==8)&& !player1.contains(x) ){
                        emptyCell.add(x)
                        colm2.add(x)
                    }
                }
            }
            //col3
            else if ( col3.size==2 && colm3.size==0){
                for (x in 3..9){
                    if ((x==3||x==6||x==9)&& !player1.contains(x) ){
                        emptyCell.add(x)
                        colm3.add(x)
                    }
                }
            }
            //diag1
            else if ( diag1.size==2 && diagm1.size==0){
                for (x in 1..9){
                    if ((x==1||x==5||x==9)&& !player1.contains(x) ){
                        emptyCell.add(x)
                        diagm1.add(x)
                    }
                }
            }
            //diag2
            else if ( diag2.size==2 && diagm2.size==0){
                for (x in 3..7){
                    if ((x==3||x==5||x==7)&& !player1.contains(x) ){
                        emptyCell.add(x)
                        diagm2.add(x)
                    }
                }
            }
            //milieu 5
            else if(player1.contains(5) || player2.contains(5)){

                // The centre is taken by either side, so every free cell is a candidate. AutoPlay
                // only runs while a cell is free, so this list is not empty.
                for (x in 1..9){
                    if ( !player1.contains(x) && !player2.contains(x) ){
                        emptyCell.add(x)
                    }
                }

            }
            else{
                // The centre is free and there is nothing to win or block, so the phone takes the
                // centre. This is also how the phone opens every round it starts.
                emptyCell.add(5)
            }
        }
        //fin de chance 2
        val r = Random()
        // Picks uniformly among the candidates, so the choice is random only when more than one
        // cell qualified.
        val randindex = r.nextInt(0+emptyCell.size)+0
        val randid = emptyCell[randindex]
        val buSelect:Button


        // Records the chosen cell in each phone line list it lies on, mirroring buSelect. The else
        // branch only gives buSelect a value, since randid always lies in 1 to 9.
        when(randid){
            1-> {buSelect=findViewById(R.id.bt1) as Button; sfm1.add(1);colm1.add(1);diagm1.add(1)}
            2->{buSelect=findViewById(R.id.bt2)as Button;sfm1.add(2);colm2.add(2)}
            3-> {buSelect=findViewById(R.id.bt3) as Button; sfm1.add(3);colm3.add(3);diagm2.add(3)}
            4->{buSelect=findViewById(R.id.bt4) as Button;sfm2.add(4);colm1.add(4)}
            5->{buSelect=findViewById(R.id.bt5)as Button;sfm2.add(5);colm2.add(5);diagm1.add(5);diagm2.add(5)}
            6->{buSelect=findViewById(R.id.bt6)as Button;sfm2.add(6);colm3.add(6)}
            7->{buSelect=findViewById(R.id.bt7)as Button;sfm3.add(7);colm1.add(7);diagm2.add(7)}
            8->{buSelect=findViewById(R.id.bt8)as Button;sfm3.add(8);colm2.add(8)}
            9->{buSelect=findViewById(R.id.bt9) as Button; sfm3.add(9);colm3.add(9);diagm1.add(9)}
            else -> {
                buSelect=findViewById(R.id.bt1)as Button
            }


        }
        // activePlayer is 2 here, so Playgame draws a cross, records the cell for the phone and
        // hands the turn back to the human.
        Playgame(randid,buSelect)



    }


}
