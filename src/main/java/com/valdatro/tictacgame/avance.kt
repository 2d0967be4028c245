/*
 * Runs a 4x4 tic-tac-toe game in which the user plays against a computer opponent, with a banner
 * ad, an interstitial ad and texts picked from a stored language preference. A cell click goes to
 * buSelect, which files the cell under the user's row, column and diagonal lists and passes it to
 * Playgame. Playgame records the move, calls checkWinner and then asks AutoPlay for the reply;
 * AutoPlay picks a cell and calls Playgame again for the computer's side. A win goes through
 * gagne, which locks the board, and RetourInitial clears all the shared lists and counters for the
 * next game, letting the computer open when the user opened the last one. Restarts and full boards
 * raise a game counter that shows the interstitial once it reaches 6, and the ad listener starts
 * the next game when the ad closes.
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

/**
 * All game state lives in the mutable fields below, shared by every handler, so it lasts only as
 * long as this activity instance; none of it is written to savedInstanceState or preferences.
 */
class avance : AppCompatActivity() {

    // déclération des valeurs
    var comm = 0
    /**
     * loss counts computer wins and win counts user wins in this activity instance; both are shown
     * in txt_result after every win, and neither gagne nor RetourInitial resets them.
     */
    var loss = 0
    /**
     * Banner view, loaded once in onCreate and never reloaded here.
     */
    lateinit var mAdView : AdView
    lateinit var mInterstitialAd: InterstitialAd      //  lateinit permet d'initialiser les valeur plus tards
    /**
     * 1 when the next move belongs to the user and 2 when the computer's move is due; Playgame
     * flips it after each move and RetourInitial sets it from comm. comm records who made move 1
     * of the current game: 1 for the user, 2 for the computer, 0 before any move.
     */
    var activePlayer = 1
    /**
     * Moves made in the current game by both players together, so 16 means the board is full;
     * gagne and RetourInitial set it back to 0.
     */
    var nbreclic = 0
    /**
     * Set to 1 by gagne after a win and back to 0 by RetourInitial; while it is 1, Playgame does
     * not ask AutoPlay for a reply and ignores a computer move.
     */
    var stop=0
    var win = 0
    var x = 0
    /**
     * Game counter for the interstitial: Recommencer and each full board add 1, the ad is shown
     * once it is 6 or more, and the ad listener sets it back to 1. Example: starting at 1, the
     * fifth increment makes it 6.
     */
    var jeu = 1



    //recevoir les valeurs cliqués par chaque lignes le player 1
    var player1 = ArrayList<Int>()
    /**
     * player1 holds the user's cell numbers and player2 the computer's; checkWinner tests only
     * these two lists, while the per-line lists feed AutoPlay.
     */
    var player2 = ArrayList<Int>()
    /**
     * Cells are numbered 1 to 16 row by row, so row r holds 4r-3 to 4r and column c holds c, c+4,
     * c+8 and c+12. sf1 to sf4 hold the user's cells in each row, col1 to col4 in each column,
     * diag1 the cells 1, 6, 11, 16 and diag2 the cells 4, 7, 10, 13. AutoPlay reads only their
     * sizes: 3 means the user is one cell from that line, 0 means the computer could still
     * complete it.
     */
    var sf1 = ArrayList<Int>()
    var sf2 = ArrayList<Int>()
    var sf3 = ArrayList<Int>()
    var sf4 = ArrayList<Int>()
    var col1 = ArrayList<Int>()
    var col2 = ArrayList<Int>()
    var col3 = ArrayList<Int>()
    var col4 = ArrayList<Int>()
    var diag1 = ArrayList<Int>()
    var diag2 = ArrayList<Int>()


    //recevoir les valeurs cliqués par chaque lignes le player 2
    var sfm1 = ArrayList<Int>()
    var sfm2 = ArrayList<Int>()
    var sfm3 = ArrayList<Int>()
    var sfm4 = ArrayList<Int>()
    var colm1 = ArrayList<Int>()
    var colm2 = ArrayList<Int>()
    var colm3 = ArrayList<Int>()
    var colm4 = ArrayList<Int>()
    var diagm1 = ArrayList<Int>()
    var diagm2 = ArrayList<Int>()



    /**
     * Inflates the layout, labels the replay button in the chosen language, loads the banner and
     * the first interstitial, and registers the listener that starts a new game after the
     * interstitial.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avance)


        // langue
        val prefs = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        // Language comes from the key lange in the useinfo4 preferences, defaulting to fr when
        // absent; any value other than fr, ar or esp falls back to English. The same lookup is
        // repeated in the menu and in checkWinner.
        val lang = prefs.getString("lange", "fr")
        val bb = findViewById<Button>(R.id.Set)
        if (lang == "fr") {
            bb.text = "Rejouer"
        } else if (lang == "ar") {
            bb.text = "إلعب من جديد"
        } else if (lang == "esp") {
            bb.text = "repetición"
        } else {
            bb.text = "Replay"
        }



            // ADMOB
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById(R.id.adViewn4)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // A single interstitial object serves the whole activity; after each show the listener
        // asks it to load the next ad.
        mInterstitialAd = InterstitialAd(this)

        // ajouter le identifiant de la pub interactif
        mInterstitialAd.setAdUnitId(getString(R.string.jakhatr))
        // First interstitial request. isLoaded stays false until it completes, and until then
        // Recommencer and Playgame request again instead of showing an ad.
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // Both callbacks do the same three things: set jeu back to 1, request the next
        // interstitial and start a fresh game with RetourInitial. This listener is the only place
        // that resets the board after Recommencer or a full board has shown the ad, because those
        // callers return right after show().
        mInterstitialAd.setAdListener(object : AdListener() {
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
        })
    }

    /**
     * Inflates menu_main and retitles items 1 to 6 by position in the chosen language; item 0
     * keeps the title from the menu resource. The positions used here have to match the order of
     * items in that resource, or the titles land on the wrong entries.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)

        // langue
        val prefs = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        val lang = prefs.getString("lange", "fr")

        if(lang == "fr"){
            menu.getItem(1).setTitle("Jouer avec un ami")
            menu.getItem(2).setTitle("Tic-Tac3")
            menu.getItem(3).setTitle("Tic-Tac4")
            menu.getItem(4).setTitle("Tic-Tac 4 sur 6")
            menu.getItem(5).setTitle("Du bas en Haut")
            menu.getItem(6).setTitle("Paramètres")

        }
        else if(lang == "ar"){
            menu.getItem(1).setTitle("إلعب مع صديق")
            menu.getItem(2).setTitle("تيك تاك3")
            menu.getItem(3).setTitle("تيك تاك4")
            menu.getItem(4).setTitle("تيك تاك 4 من 6")
            menu.getItem(5).setTitle("من الأسفل إلى الأعلى")
            menu.getItem(6).setTitle("الاعدادات")

        }
        else if(lang == "esp"){
            menu.getItem(1).setTitle("Juega con un amigo")
            menu.getItem(2).setTitle("Tic-Tac3")
            menu.getItem(3).setTitle("Tic-Tac4")
            menu.getItem(4).setTitle("Tic-Tac 4 en 6")
            menu.getItem(5).setTitle("De abajo hacia arriba")
            menu.getItem(6).setTitle("configuraciones")

        }
        else{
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
     * Each matching item id starts its activity with a plain startActivity call and this activity
     * is not finished. Choosing n4 starts this same activity class again, which begins with its
     * own zero scores. The event is never marked consumed here, so the superclass result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {    // revenir à la page acueil
            val intent = Intent(this, AccueilPage::class.java)
            startActivity(intent)

        }
        if(id == R.id.ami){
            val intent = Intent(this,ami::class.java)
            startActivity(intent)
        }
        if(id == R.id.n3){
            val intent = Intent(this,activity_nivsup::class.java)
            startActivity(intent)
        }

        if(id == R.id.n4){
            val intent = Intent(this,avance::class.java)
            startActivity(intent)
        }

        if(id == R.id.n46){
            val intent = Intent(this,intelegent::class.java)
            startActivity(intent)
        }

        if(id == R.id.bh){
            val intent = Intent(this,pomban::class.java)
            startActivity(intent)
        }
        if(id == R.id.parpar){
            val intent = Intent(this,parametre::class.java)
            startActivity(intent)
        }

        return super.onOptionsItemSelected(item)
    }



    //aller a la page acceuil
    fun Accueil(view: View) {
        // Click handler bound from the layout; opens the home screen without calling finish(), so
        // this game activity and its scores are left where they were.
        val intent = Intent(this,AccueilPage::class.java)
        startActivity(intent)
    }





    //  Bouton recommencer
    fun Recommencer(view:View){
        // The restart is counted toward jeu before the ad is considered. If jeu is 6 or more and
        // an ad is ready it is shown; otherwise a new ad is requested, the board is reset at once,
        // and jeu stays at 6 or more so the next restart or full board tries again.
        jeu++
        if (jeu >= 6) {

            if (mInterstitialAd.isLoaded) {    //  afficher la page ads
                mInterstitialAd.show()
                // The board is reset when the ad closes, and only then, so that the phone's
                // opening move is not wiped by a second reset.
                return
            } else {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
        RetourInitial()
    }






    // fonction qui appele le emplacement selectionné
    fun buSelect(view: View){

        //selectionner le bouton du view
        val buchoice = view as Button
        // cellid stays 0 only when the clicked view's id is none of bt1 to bt16.
        var cellid = 0

        //verifier les id
        when(buchoice.id){
            // Each cell is filed into the user's row list and column list, and into diag1 or diag2
            // when it lies on a diagonal. Example: bt7 is row 2, column 3 and on diag2, so it goes
            // to sf2, col3 and diag2. The mapping must agree with the one in AutoPlay and with the
            // line tests in checkWinner.
            R.id.bt1->{
                cellid=1
                sf1.add(1)
                col1.add(1)
                diag1.add(1)
            }
            R.id.bt2 -> {
                cellid = 2
                sf1.add(2)
                col2.add(2)
            }
            R.id.bt3->{
                cellid = 3
                sf1.add(3)
                col3.add(3)
            }
            R.id.bt4->{
                cellid = 4
                sf1.add(4)
                col4.add(4)
                diag2.add(4)
            }
            R.id.bt5->{
                cellid=5
                sf2.add(5)
                col1.add(5)
            }
            R.id.bt6 -> {
                cellid = 6
                sf2.add(6)
                col2.add(6)
                diag1.add(6)
            }
            R.id.bt7->{
                cellid = 7
                sf2.add(7)
                col3.add(7)
                diag2.add(7)
            }
            R.id.bt8->{
                cellid = 8
                sf2.add(8)
                col4.add(8)
            }
            R.id.bt9->{
                cellid=9
                sf3.add(9)
                col1.add(9)
            }
            R.id.bt10->{
                cellid = 10
                sf3.add(10)
                col2.add(10)
                diag2.add(10)
            }
            R.id.bt11-> {
                cellid = 11
                sf3.add(11)
                col3.add(11)
                diag1.add(11)
            }
            R.id.bt12 -> {
                cellid = 12
                sf3.add(12)
                col4.add(12)
            }
            R.id.bt13 -> {
                cellid=13
                sf4.add(13)
                col1.add(13)
                diag2.add(13)
            }
            R.id.bt14->{
                cellid=14
                sf4.add(14)
                col2.add(14)
            }
            R.id.bt15->{
                cellid=15
                sf4.add(15)
                col3.add(15)
            }
            R.id.bt16->{
                cellid=16
                sf4.add(16)
                col4.add(16)
                diag1.add(16)
            }
        }
        // Hands the move to Playgame with the clicked button, so the mark is drawn and the cell
        // disabled there.
        Playgame(cellid, buchoice)

    }




    // déclaration du jeu
    fun Playgame( cellid:Int,buchoice:Button){

        nbreclic++         // conter le nombre du cliquè

        /* pour le player 1 ajouté son image dans le bouton sur la quelle il a cliqué et stocker les nombre du bouton
         et changer de joueur */
        if(activePlayer == 1){
            // The first move of a game sets comm to the side that made it; RetourInitial reads it
            // to let the other side open the next game.
            if (nbreclic == 1) {
                comm = 1
            }
            buchoice.setBackgroundResource(R.drawable.cercle)
            // The move is stored and the turn passed before checkWinner, so checkWinner already
            // sees this cell and a win made by it is reported at once.
            player1.add(cellid)
            activePlayer = 2
            checkWinner()
            // AutoPlay runs synchronously and ends by calling Playgame for the computer, which
            // returns here with activePlayer back at 1. It is skipped after a user win, since
            // gagne set stop to 1, and when this move filled the board. Example: if the computer
            // opened, it makes the odd moves 1 to 15, so the user's eighth move is move 16 and no
            // reply is asked for.
            if(stop == 0 && nbreclic != 16){AutoPlay()}
            // The cell is disabled only after AutoPlay, yet the computer cannot pick it: AutoPlay
            // builds its choices from player1, player2 and the line lists, which already contain
            // this cell, not from button state.
            buchoice.setEnabled(false)
            // nbreclic counts the moves of both players. When the human opens, the computer makes
            // move 16 inside AutoPlay above. When the computer opens, the human makes it and
            // AutoPlay is skipped. Either way a full board is reset here, or as the ad closes. After
            // a win, gagne() has already set nbreclic to 0, so this never fires and the board waits
            // for Recommencer.
            if (nbreclic == 16) {
                // A full board counts as a finished game toward the interstitial counter, by the
                // same rule as Recommencer.
                jeu++
                if (jeu >= 6) {

                    if (mInterstitialAd.isLoaded) {    //  afficher la page ads
                        mInterstitialAd.show()
                        return
                    } else {
                        x = 1
                        mInterstitialAd.loadAd(AdRequest.Builder().build())

                    }
                }
                RetourInitial()
            }
        }

        /* pour le player 2 ajouté son image dans le bouton sur la quelle il a cliqué et stocker les nombre du bouton
        // et changer de joueur */
        else{
            // While stop is 1 the computer's move is dropped entirely: no mark, no list update and
            // no change of turn.
            if(stop == 1){}
            else{
                if (nbreclic == 1) {
                    comm = 2
                }
                // Same steps as the user's side but with the croix drawable; this move's line
                // lists were already filled by AutoPlay, and AutoPlay is not called again, so the
                // user moves next.
                buchoice.setBackgroundResource(R.drawable.croix)
                player2.add(cellid)
                activePlayer = 1
                checkWinner()
                buchoice.setEnabled(false)
            }
        }
    }


    fun checkWinner(){
        //Gérer les boutons
        var bt1 = findViewById<Button>(R.id.bt1)
        // bt1 to bt4 start on the first row's buttons, which is why the row 1 tests set only
        // winner; every other line replaces all four buttons when it matches.
        var bt2 = findViewById<Button>(R.id.bt2)
        var bt3 = findViewById<Button>(R.id.bt3)
        var bt4 = findViewById<Button>(R.id.bt4)
        // winner stays -1 when no line is complete. All ten lines are tested for both players in
        // the order rows, columns, diagonals, and each later match overwrites winner and the four
        // buttons, so the last matching line in that order is the one reported and animated.
        var winner = -1

        //ligne1
        if ((player1.contains(1)) && (player1.contains(2)) && (player1.contains(3)) && (player1.contains(4))){
            winner = 1
        }
        if ((player2.contains(1)) && (player2.contains(2)) && (player2.contains(3)) && (player2.contains(4))){
            winner = 2
        }

        //ligne2
        if ((player1.contains(5)) && (player1.contains(6)) && (player1.contains(7)) && (player1.contains(8))) {
            winner = 1
            bt1 = findViewById(R.id.bt5)
            bt2 = findViewById(R.id.bt6)
            bt3 = findViewById(R.id.bt7)
            bt4 = findViewById(R.id.bt8)
        }
        if ((player2.contains(5)) && (player2.contains(6)) && (player2.contains(7)) && (player2.contains(8))) {
            winner = 2
            bt1 = findViewById(R.id.bt5)
            bt2 = findViewById(R.id.bt6)
            bt3 = findViewById(R.id.bt7)
            bt4 = findViewById(R.id.bt8)
        }

        // ligne3
        if ((player1.contains(9)) && (player1.contains(10)) && (player1.contains(11)) && (player1.contains(12))) {
            winner = 1
            bt1 = findViewById(R.id.bt9)
            bt2 = findViewById(R.id.bt10)
            bt3 = findViewById(R.id.bt11)
            bt4 = findViewById(R.id.bt12)
        }

        if ((player2.contains(9)) && (player2.contains(10)) && (player2.contains(11)) && (player2.contains(12))) {
            winner = 2
            bt1 = findViewById(R.id.bt9)
            bt2 = findViewById(R.id.bt10)
            bt3 = findViewById(R.id.bt11)
            bt4 = findViewById(R.id.bt12)
        }



        //ligne4
        if ((player1.contains(13)) && (player1.contains(14)) && (player1.contains(15)) && (player1.contains(16))) {
            winner = 1
            bt1 = findViewById(R.id.bt13)
            bt2 = findViewById(R.id.bt14)
            bt3 = findViewById(R.id.bt15)
            bt4 = findViewById(R.id.bt16)
        }

        if ((player2.contains(13)) && (player2.contains(14)) && (player2.contains(15)) && (player2.contains(16))) {
            winner = 2
            bt1 = findViewById(R.id.bt13)
            bt2 = findViewById(R.id.bt14)
            bt3 = findViewById(R.id.bt15)
            bt4 = findViewById(R.id.bt16)
        }



        //col1
        if ((player1.contains(1)) && (player1.contains(5)) && (player1.contains(9)) && (player1.contains(13))) {
            winner = 1
            bt1 = findViewById(R.id.bt1)
            bt2 = findViewById(R.id.bt5)
            bt3 = findViewById(R.id.bt9)
            bt4 = findViewById(R.id.bt13)
        }
        if ((player2.contains(1)) && (player2.contains(5)) && (player2.contains(9)) && (player2.contains(13))) {
            winner = 2
            bt1 = findViewById(R.id.bt1)
            bt2 = findViewById(R.id.bt5)
            bt3 = findViewById(R.id.bt9)
            bt4 = findViewById(R.id.bt13)
        }

        // col2
        if ((player1.contains(2)) && (player1.contains(6)) && (player1.contains(10)) && (player1.contains(14))) {
            winner = 1
            bt1 = findViewById(R.id.bt2)
            bt2 = findViewById(R.id.bt6)
            bt3 = findViewById(R.id.bt10)
            bt4 = findViewById(R.id.bt14)
        }
        if ((player2.contains(2)) && (player2.contains(6)) && (player2.contains(10)) && (player2.contains(14))) {
            winner = 2
            bt1 = findViewById(R.id.bt2)
            bt2 = findViewById(R.id.bt6)
            bt3 = findViewById(R.id.bt10)
            bt4 = findViewById(R.id.bt14)
        }


        // col3
        if ((player1.contains(3)) && (player1.contains(7)) && (player1.contains(11)) && (player1.contains(15))) {
            winner = 1
            bt1 = findViewById(R.id.bt3)
            bt2 = findViewById(R.id.bt7)
            bt3 = findViewById(R.id.bt11)
            bt4 = findViewById(R.id.bt15)
        }

        if ((player2.contains(3)) && (player2.contains(7)) && (player2.contains(11)) && (player2.contains(15))) {
            winner = 2
            bt1 = findViewById(R.id.bt3)
            bt2 = findViewById(R.id.bt7)
            bt3 = findViewById(R.id.bt11)
            bt4 = findViewById(R.id.bt15)
        }


        // col4
        if ((player1.contains(4)) && (player1.contains(8)) && (player1.contains(12)) && (player1.contains(16))) {
            winner = 1
            bt1 = findViewById(R.id.bt4)
            bt2 = findViewById(R.id.bt8)
            bt3 = findViewById(R.id.bt12)
            bt4 = findViewById(R.id.bt16)
        }

        if ((player2.contains(4)) && (player2.contains(8)) && (player2.contains(12)) && (player2.contains(16))) {
            winner = 2
            bt1 = findViewById(R.id.bt4)
            bt2 = findViewById(R.id.bt8)
            bt3 = findViewById(R.id.bt12)
            bt4 = findViewById(R.id.bt16)
        }



        // diag1
        if ((player1.contains(1)) && (player1.contains(6)) && (player1.contains(11)) && (player1.contains(16))) {
            winner = 1
            bt1 = findViewById(R.id.bt1)
            bt2 = findViewById(R.id.bt6)
            bt3 = findViewById(R.id.bt11)
            bt4 = findViewById(R.id.bt16)
        }
        if ((player2.contains(1)) && (player2.contains(6)) && (player2.contains(11)) && (player2.contains(16))) {
            winner = 2
            bt1 = findViewById(R.id.bt1)
            bt2 = findViewById(R.id.bt6)
            bt3 = findViewById(R.id.bt11)
            bt4 = findViewById(R.id.bt16)
        }


        // diag2
        if ((player1.contains(4)) && (player1.contains(7)) && (player1.contains(10)) && (player1.contains(13))) {
            // Example: player1 holding 4, 7, 10 and 13 sets winner to 1 and points the animation
            // at bt4, bt7, bt10 and bt13.
            winner = 1
            bt1 = findViewById(R.id.bt4)
            bt2 = findViewById(R.id.bt7)
            bt3 = findViewById(R.id.bt10)
            bt4 = findViewById(R.id.bt13)
        }
        if ((player2.contains(4)) && (player2.contains(7)) && (player2.contains(10)) && (player2.contains(13))) {
            winner = 2
            bt1 = findViewById(R.id.bt4)
            bt2 = findViewById(R.id.bt7)
            bt3 = findViewById(R.id.bt10)
            bt4 = findViewById(R.id.bt13)
        }


        // toast langue
        val prefs = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)

        //vérifier le joueur gagant
        if(winner != -1){
            // winner 1 is the user, shown a winning toast and counted in win; any other winner is
            // the computer, counted in loss.
            if(winner == 1){
                val lang = prefs.getString("lange", "fr")
                if(lang == "fr"){
                    Toast.makeText(this, "vous êtes le vainqueur ", Toast.LENGTH_SHORT).show()
                }
                else if(lang == "ar"){
                    Toast.makeText(this, "أحسنت", Toast.LENGTH_SHORT).show()
                }
                else if(lang == "esp"){
                    Toast.makeText(this, "usted es el ganador", Toast.LENGTH_SHORT).show()
                }
                else{
                    Toast.makeText(this, "you are the winner", Toast.LENGTH_SHORT).show()
                }
                win++
            }
            else{
                loss++
                val lang = prefs.getString("lange", "fr")
                if(lang == "fr"){
                    Toast.makeText(this, "smartephone est le vainqueur ", Toast.LENGTH_SHORT).show()
                }
                else if(lang == "ar"){
                    Toast.makeText(this, "حظ موفق في المرة القادمة", Toast.LENGTH_SHORT).show()
                }
                else if(lang == "esp"){
                    Toast.makeText(this, "el teléfono inteligente es el ganador", Toast.LENGTH_SHORT).show()
                }
                else{
                    Toast.makeText(this, "smartephone is the winner", Toast.LENGTH_SHORT).show()
                }
            }

            // Sound plays unless the boolean stored under username in the same preferences is
            // false; each win creates its own MediaPlayer and releases it when playback completes.
            val son = prefs.getBoolean("username",true)
            if (son) {
                val mp = MediaPlayer.create(this, R.raw.howa)      // récupérer le son
                mp.setOnCompletionListener { mp.release() }
                mp.start()   //  jouer le son
            }
            // fin du jeu
            gagne()

            // afficher le score
            val txt = findViewById<TextView>(R.id.txt_result)
            // The score is written after gagne, which resets move state but leaves win and loss
            // alone. Example: after two user wins and one loss the English text reads Won: 2/
            // lost: 1.
            val lang = prefs.getString("lange", "fr")
            if(lang == "fr"){
                txt.text = "gagnées: " +win.toString() +"/ perdues: "+ loss.toString()
            }
            else if(lang == "ar"){
                txt.text = "ربحت: " +win.toString()+"/ خسرت: "+ loss.toString()
            }
            else if(lang == "esp"){
                txt.text = "won: " +win.toString()+"/ perdido: "+ loss.toString()
            }
            else{
                txt.text = "Won: " +win.toString()+"/ lost: "+ loss.toString()
            }


            // lancer une animation sur les boutons gagants
            val animation1 = AnimationUtils.loadAnimation(applicationContext,R.animator.jump)
            // One Animation object loaded from the jump resource is started on all four winning
            // buttons at the same time.
            bt1.startAnimation(animation1)
            bt2.startAnimation(animation1)
            bt3.startAnimation(animation1)
            bt4.startAnimation(animation1)
        }
    }






    // fonction de retourner au parametres initiales
    fun RetourInitial(){
        // Gérer les boutons
        val bt1 = findViewById<Button>(R.id.bt1)
        val bt2 = findViewById<Button>(R.id.bt2)
        val bt3 = findViewById<Button>(R.id.bt3)
        val bt4 = findViewById<Button>(R.id.bt4)
        val bt5 = findViewById<Button>(R.id.bt5)
        val bt6 = findViewById<Button>(R.id.bt6)
        val bt7 = findViewById<Button>(R.id.bt7)
        val bt8 = findViewById<Button>(R.id.bt8)
        val bt9 = findViewById<Button>(R.id.bt9)
        val bt10 = findViewById<Button>(R.id.bt10)
        val bt11 = findViewById<Button>(R.id.bt11)
        val bt12 = findViewById<Button>(R.id.bt12)
        val bt13 = findViewById<Button>(R.id.bt13)
        val bt14 = findViewById<Button>(R.id.bt14)
        val bt15 = findViewById<Button>(R.id.bt15)
        val bt16 = findViewById<Button>(R.id.bt16)

        // All 16 cells become clickable again with a white background, and every move list is
        // emptied, so checkWinner and AutoPlay both start the next game from an empty board.
        bt1.setEnabled(true)
        bt2.setEnabled(true)
        bt3.setEnabled(true)
        bt4.setEnabled(true)
        bt5.setEnabled(true)
        bt6.setEnabled(true)
        bt7.setEnabled(true)
        bt8.setEnabled(true)
        bt9.setEnabled(true)
        bt10.setEnabled(true)
        bt11.setEnabled(true)
        bt12.setEnabled(true)
        bt13.setEnabled(true)
        bt14.setEnabled(true)
        bt15.setEnabled(true)
        bt16.setEnabled(true)
        bt1.text=""
        bt2.text=""
        bt3.text=""
        bt4.text=""
        bt5.text=""
        bt6.text=""
        bt7.text=""
        bt8.text=""
        bt9.text=""
        bt1.setBackgroundResource(R.color.white)
        bt2.setBackgroundResource(R.color.white)
        bt3.setBackgroundResource(R.color.white)
        bt4.setBackgroundResource(R.color.white)
        bt5.setBackgroundResource(R.color.white)
        bt6.setBackgroundResource(R.color.white)
        bt7.setBackgroundResource(R.color.white)
        bt8.setBackgroundResource(R.color.white)
        bt9.setBackgroundResource(R.color.white)
        bt10.setBackgroundResource(R.color.white)
        bt11.setBackgroundResource(R.color.white)
        bt12.setBackgroundResource(R.color.white)
        bt13.setBackgroundResource(R.color.white)
        bt14.setBackgroundResource(R.color.white)
        bt15.setBackgroundResource(R.color.white)
        bt16.setBackgroundResource(R.color.white)

        //Vidage des memoires
        player2.clear()
        player1.clear()
        sfm1.clear()
        sf1.clear()
        sfm2.clear()
        sf2.clear()
        sfm3.clear()
        sf3.clear()
        sfm4.clear()
        sf4.clear()
        col1.clear()
        colm1.clear()
        col2.clear()
        colm2.clear()
        col3.clear()
        colm3.clear()
        col4.clear()
        colm4.clear()
        diag1.clear()
        diag2.clear()
        diagm1.clear()
        diagm2.clear()

        // nbreclic and stop are reset before AutoPlay may run, because Playgame ignores a computer
        // move while stop is 1, and it needs nbreclic at 1 on the opening move to record comm.
        nbreclic = 0
        stop=0
        // Alternates the opener: comm 1 means the user opened the game just ended, so the computer
        // opens now. AutoPlay then picks any free cell, since every line list is empty, and its
        // Playgame call sets comm to 2. With comm 2, or 0 before any move, the user opens.
        if(comm == 1){
            activePlayer = 2
            AutoPlay()
        }
        else{
            activePlayer = 1
        }
    }








    // fonction de fin du jeu
    fun gagne(){
        // Gérer les boutons
        val bt1 = findViewById<Button>(R.id.bt1)
        val bt2 = findViewById<Button>(R.id.bt2)
        val bt3 = findViewById<Button>(R.id.bt3)
        val bt4 = findViewById<Button>(R.id.bt4)
        val bt5 = findViewById<Button>(R.id.bt5)
        val bt6 = findViewById<Button>(R.id.bt6)
        val bt7 = findViewById<Button>(R.id.bt7)
        val bt8 = findViewById<Button>(R.id.bt8)
        val bt9 = findViewById<Button>(R.id.bt9)
        val bt10 = findViewById<Button>(R.id.bt10)
        val bt11 = findViewById<Button>(R.id.bt11)
        val bt12 = findViewById<Button>(R.id.bt12)
        val bt13 = findViewById<Button>(R.id.bt13)
        val bt14 = findViewById<Button>(R.id.bt14)
        val bt15 = findViewById<Button>(R.id.bt15)
        val bt16 = findViewById<Button>(R.id.bt16)

        // Disabling every cell is what ends the game: no click reaches buSelect until
        // RetourInitial enables them again.
        bt1.setEnabled(false)
        bt2.setEnabled(false)
        bt3.setEnabled(false)
        bt4.setEnabled(false)
        bt5.setEnabled(false)
        bt6.setEnabled(false)
        bt7.setEnabled(false)
        bt8.setEnabled(false)
        bt9.setEnabled(false)
        bt10.setEnabled(false)
        bt11.setEnabled(false)
        bt12.setEnabled(false)
        bt13.setEnabled(false)
        bt14.setEnabled(false)
        bt15.setEnabled(false)
        bt16.setEnabled(false)

        //Vidage des memoires
        player2.clear()
        player1.clear()
        sfm1.clear()
        sf1.clear()
        sfm2.clear()
        sf2.clear()
        sfm3.clear()
        sf3.clear()
        sfm4.clear()
        sf4.clear()
        col1.clear()
        colm1.clear()
        col2.clear()
        colm2.clear()
        col3.clear()
        colm3.clear()
        col4.clear()
        colm4.clear()
        diag1.clear()
        diag2.clear()
        diagm1.clear()
        diagm2.clear()

        // nbreclic at 0 keeps Playgame's full-board reset from firing for the move that won, so
        // the finished board stays on screen until Recommencer.
        nbreclic = 0
        // stop at 1 keeps Playgame from asking AutoPlay for a reply after a user win.
        stop=1

    }


    // fonction d'intelegence
    fun AutoPlay(){
        // créer une liste vide
        var emptyCell = ArrayList<Int>()

        // chance becomes 1 when an attacking move was found, which skips the whole defence block
        // below.
        var chance = 0

        // tester sur la sf1
        if(sf1.size == 0 && sfm1.size == 3){
            for(cellid in 1..4){
                if(!player2.contains(cellid)){
                    emptyCell.add(cellid)
                    chance = 1
                }
            }
        }

        // tester sur la sf2
        else if(sf2.size == 0 && sfm2.size == 3){
            for(cellid in 5..8){
                if(!player2.contains(cellid)){
                    emptyCell.add(cellid)
                    chance = 1
                }
            }
        }

        //tester sur la sf3
        else if(sf3.size == 0 && sfm3.size == 3){
            for(cellid in 9..12){
                if(!player2.contains(cellid)){
                    emptyCell.add(cellid)
                    chance = 1
                }
            }
        }

        //tester sur la sf4
        else if(sf4.size == 0 && sfm4.size == 3){
            for(cellid in 13..16){
                if(!player2.contains(cellid)){
                    emptyCell.add(cellid)
                    chance = 1
                }
            }
        }





        //tester sur la col1
        else if(col1.size == 0 && colm1.size == 3){
            // The loop bounds only need to cover the line's four cells; the if keeps exactly
            // those, here 1, 5, 9 and 13, and the other column and diagonal loops work the same
            // way.
            for(cellid in 1..13){
                if(cellid == 1 || cellid == 5 || cellid == 9 || cellid == 13)
                {
                    if(!player2.contains(cellid)){
                        emptyCell.add(cellid)
                        chance = 1
                    }
                }
            }
        }

        //tester sur la col2
        else if(col2.size == 0 && colm2.size == 3){
            for(cellid in 1..14){
                if(cellid == 2 || cellid == 6 || cellid == 10 || cellid == 14)
                {
                    if(!player2.contains(cellid)){
                        emptyCell.add(cellid)
                        chance = 1
                    }
                }
            }
        }

        //tester sur la col3
        else if(col3.size == 0 && colm3.size == 3){
            for(cellid in 3..16){
                if(cellid == 3 || cellid == 7 || cellid == 11 || cellid == 15)
                {
                    if(!player2.contains(cellid)){
                        emptyCell.add(cellid)
                        chance = 1
                    }
                }
            }
        }

        //tester sur la col4
        else if(col4.size == 0 && colm4.size == 3){
            for(cellid in 4..16){
                if(cellid == 4 || cellid == 8 || cellid == 12 || cellid == 16)
                {
                    if(!player2.contains(cellid)){
                        emptyCell.add(cellid)
                        chance = 1
                    }
                }
            }
        }


        //tester sur la diag1
        else if(diag1.size == 0 && diagm1.size == 3){
            for(cellid in 1..16){
                if(cellid == 1 || cellid == 6 || cellid == 11 || cellid == 16)
                {
                    if(!player2.contains(cellid)){
                        emptyCell.add(cellid)
                        chance = 1
                    }
                }
            }
        }
        //tester sur la diag2
        else if(diag2.size == 0 && diagm2.size == 3){
            for(cellid in 1..13){
                if(cellid == 4 || cellid == 7|| cellid == 10 || cellid == 13)
                {
                    if(!player2.contains(cellid)){
                        emptyCell.add(cellid)
                        chance = 1
                    }
                }
            }
        }



        //defence
        if(chance == 1){
        }
        else{
            // tester sur la ligne1
            if(sf1.size == 3 && sfm1.size == 0){
                // Defence: a line where the user holds three cells and the computer none is one
                // move from a user win, and its one free cell becomes the only choice. The cell is
                // also added to the line's computer list, so that list is no longer empty and the
                // same line never passes this test again.
                for(cellid in 1..4){
                    if(!player1.contains(cellid)){
                        emptyCell.add(cellid)
                        sfm1.add(cellid)
                    }
                }
            }

            // tester sur la ligne2
            else if(sf2.size == 3 && sfm2.size == 0){
                for(cellid in 5..8){
                    if(!player1.contains(cellid)){
                        emptyCell.add(cellid)
                        sfm2.add(cellid)
                    }
                }
            }
            // tester sur la ligne3
            else if(sf3.size == 3 && sfm3.size == 0){
                for(cellid in 9..12){
                    if(!player1.contains(cellid)){
                        emptyCell.add(cellid)
                        sfm3.add(cellid)
                    }
                }
            }
            // tester sur la ligne4
            else if(sf4.size == 3 && sfm4.size == 0){
                for(cellid in 13..16){
                    if(!player1.contains(cellid)){
                        emptyCell.add(cellid)
                        sfm4.add(cellid)
                    }
                }
            }

            //tester sur la col1
            else if(col1.size == 3 && colm1.size == 0){
                for(cellid in 1..13){
                    if(cellid == 1 || cellid == 5 || cellid == 9 || cellid == 13)
                    {
                        if(!player1.contains(cellid)){
                            emptyCell.add(cellid)
                            colm1.add(cellid)
                        }
                    }
                }
            }

            //tester sur la col2
            else if(col2.size == 3 && colm2.size == 0){
                for(cellid in 1..14){
                    if(cellid == 2 || cellid == 6 || cellid == 10 || cellid == 14)
                    {
                        if(!player1.contains(cellid)){
                            emptyCell.add(cellid)
                            colm2.add(cellid)
                        }
                    }
                }
            }

            //tester sur la col3
            else if(col3.size == 3 && colm3.size == 0){
                for(cellid in 3..15){
                    if(cellid == 3 || cellid == 7 || cellid == 11 || cellid == 15)
                    {
                        if(!player1.contains(cellid)){
                            emptyCell.add(cellid)
                            colm3.add(cellid)
                        }
                    }
                }
            }

            //tester sur la col4
            else if(col4.size == 3 && colm4.size == 0){
                for(cellid in 4..16){
                    if(cellid == 4 || cellid == 8 || cellid == 12 || cellid == 16)
                    {
                        if(!player1.contains(cellid)){
                            emptyCell.add(cellid)
                            colm4.add(cellid)
                        }
                    }
                }
            }


            //tester sur la diag1
            else if(diag1.size == 3 && diagm1.size == 0){
                for(cellid in 1..16){
                    if(cellid == 1 || cellid == 6 || cellid == 11 || cellid == 16)
                    {
                        if(!player1.contains(cellid)){
                            emptyCell.add(cellid)
                            diagm1.add(cellid)
                        }
                    }
                }
            }

            //tester sur la diag2
            else if(diag2.size == 3 && diagm2.size == 0){
                for(cellid in 4..13){
                    if(cellid == 4 || cellid == 7 || cellid == 10 || cellid == 13)
                    {
                        if(!player1.contains(cellid)){
                            emptyCell.add(cellid)
                            diagm2.add(cellid)
                        }
                    }
                }
            }




            else{
                // With nothing to attack or block, every cell in neither player's list is a
                // choice, and one is drawn at random below.
                for(cellid in 1..16){
                    if(!player1.contains(cellid)){
                        if(!player2.contains(cellid)){
                            emptyCell.add(cellid)
                        }
                    }
                }
            }

        }







        //% donné au ordinateur
        val r = java.util.Random()
        // Random index from 0 to emptyCell.size minus 1; nextInt needs a positive bound, so at
        // least one choice must exist here. Example: choices [3, 9, 14] give an index of 0, 1 or
        // 2.
        val randindex = r.nextInt(emptyCell.size-0)+0  // donner une valeur
        val cellid = emptyCell[randindex]
        val buSelect:Button

        //verification
        when(cellid){
            1 -> {
                buSelect=findViewById(R.id.bt1)
                sfm1.add(1)
                colm1.add(1)
                diagm1.add(1)
            }

            2-> {
                buSelect=findViewById(R.id.bt2)
                sfm1.add(2)
                colm2.add(2)
            }

            3-> {
                buSelect=findViewById(R.id.bt3)
                sfm1.add(3)
                colm3.add(3)
            }

            4-> {
                buSelect=findViewById(R.id.bt4)
                sfm1.add(4)
                colm4.add(4)
                diagm2.add(4)
            }

            5 -> {
                buSelect=findViewById(R.id.bt5)
                sfm2.add(5)
                colm1.add(5)
            }

            6-> {
                buSelect=findViewById(R.id.bt6)
                sfm2.add(6)
                colm2.add(6)
                diagm1.add(6)
            }

            7-> {
                buSelect=findViewById(R.id.bt7)
                sfm2.add(7)
                colm3.add(7)
                diagm2.add(7)
            }

            8-> {
                buSelect=findViewById(R.id.bt8)
                sfm2.add(8)
                colm4.add(8)
            }

            9->{
                buSelect=findViewById(R.id.bt9)
                sfm3.add(9)
                colm1.add(9)
            }

            10-> {
                buSelect=findViewById(R.id.bt10)
                sfm3.add(10)
                colm2.add(10)
                diagm2.add(10)
            }

            11-> {
                buSelect=findViewById(R.id.bt11)
                sfm3.add(11)
                colm3.add(11)
                diagm1.add(11)
            }

            12-> {
                buSelect=findViewById(R.id.bt12)
                sfm3.add(12)
                colm4.add(12)
            }

            13 -> {
                buSelect=findViewById(R.id.bt13)
                sfm4.add(13)
                colm1.add(13)
                diagm2.add(13)
            }

            14-> {
                buSelect=findViewById(R.id.bt14)
                sfm4.add(14)
                colm2.add(14)
            }

            15-> {
                buSelect=findViewById(R.id.bt15)
                sfm4.add(15)
                colm3.add(15)
            }

            16-> {
                buSelect=findViewById(R.id.bt16)
                sfm4.add(16)
                colm4.add(16)
                diagm1.add(16)
            }

            else-> {
                // cellid always comes from the 1 to 16 loops above, so this branch is not reached;
                // it lets the compiler see buSelect assigned on every path.
                buSelect=findViewById(R.id.bt1)
            }
        }
        // Plays the move as player 2; Playgame draws the mark, runs checkWinner and hands the turn
        // back to the user.
        Playgame(cellid,buSelect)
    }
}
