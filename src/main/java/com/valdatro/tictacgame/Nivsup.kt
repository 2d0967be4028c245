/*
 * Runs a single-player tic-tac-toe round in which the human taps cells and the phone answers
 * automatically, while showing banner and interstitial ads. A tap goes through buSelect, which
 * records the cell in per-line lists, and then to Playgame, which marks the cell, checks for a
 * line and, if the round is still open, calls AutoPlay. AutoPlay picks the phone's cell and calls
 * Playgame again, so one tap produces both moves in one call chain. checkWinner announces a win,
 * updates the tally and calls gagne to freeze the board, and RetourInitial clears everything for
 * the next round. The language code stored in shared preferences sets the wording of every label
 * and message.
 */
package com.valdatro.tictacgame

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.media.MediaPlayer
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Random

/**
 * Cells are numbered 1 to 9 row by row: bt1 to bt3 are the top row and bt7 to bt9 the bottom row,
 * so the diagonals are 1-5-9 and 3-5-7. The human is player 1 and draws a circle; the phone is
 * player 2 and draws a cross.
 */
class Nivsup : AppCompatActivity(){
    lateinit var mAdView : AdView
    /**
     * Cells taken by the human in the current round; checkWinner tests these against the eight
     * lines.
     */
    var player1 = ArrayList<Int>()
    /**
     * Cells taken by the phone in the current round.
     */
    var player2 = ArrayList<Int>()
    /**
     * sf1 to sf3 hold the human's cells in rows 1 to 3 and are filled by buSelect. AutoPlay reads
     * their sizes: a size of 2 while the phone has no cell in that row means the human threatens
     * the row.
     */
    var sf1 = ArrayList<Int>()
    var sf2 = ArrayList<Int>()
    var sf3 = ArrayList<Int>()
    /**
     * col1 to col3 hold the human's cells in the left, middle and right columns.
     */
    var col1 = ArrayList<Int>()
    var col2 = ArrayList<Int>()
    var col3 = ArrayList<Int>()
    /**
     * diag1 is the human's share of 1-5-9, and diag2 is the human's share of 3-5-7.
     */
    var diag1 = ArrayList<Int>()
    var diag2 = ArrayList<Int>()

    /**
     * The sfm, colm and diagm lists mirror the lists above for the phone. They are filled in
     * AutoPlay, both when a cell is chosen and, in the defence branches, while candidates are
     * gathered.
     */
    var sfm1 = ArrayList<Int>()
    var sfm2 = ArrayList<Int>()
    var sfm3 = ArrayList<Int>()
    var colm1 = ArrayList<Int>()
    var colm2 = ArrayList<Int>()
    var colm3 = ArrayList<Int>()
    var diagm1 = ArrayList<Int>()
    var diagm2 = ArrayList<Int>()



    /**
     * Whose move Playgame applies next: 1 for the human, 2 for the phone. It is left unchanged
     * when a round ends, and RetourInitial lets the phone open the next round when it is 2.
     */
    var activePlayer = 1
    /**
     * Set to 1 by gagne once a line is completed and back to 0 by RetourInitial. While it is 1,
     * Playgame neither calls AutoPlay nor applies a phone move.
     */
    var stop = 0; // jeux non terminée
    /**
     * Counts the moves of both sides together in the current round, so 9 means the board is full;
     * gagne and RetourInitial reset it to 0.
     */
    var nbreclic = 0;
    /**
     * Holds a loaded interstitial, or null when none is ready; only the load callbacks write it.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * loss and win tally the phone's and the human's wins across rounds for the life of this
     * activity, and both are shown in txt_result.
     */
    var loss = 0;
    var win = 0;
    var x = 0;




    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nivsup)
        // The banner request is sent right after the SDK initialisation call; the empty lambda
        // ignores the initialisation result.
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.adViewNivSup)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)





        // Preloads an interstitial so that Recommencer or a full board can show it later.
        loaodAdsIntert()
        // checkWinner reads the same preference file and keys again, so both places must stay in
        // step.
        val getUserinfo = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)


        // Any code other than the three listed falls to the else branch below, which uses English.
        val lange = getUserinfo.getString("lange", "fr")//clé, valeur par défaut
        // Only the replay button's label is set here; checkWinner chooses the result messages on
        // each call.
        var tv = findViewById<Button>(R.id.Set)

        when (lange) {

            "fr" -> {
                tv.text = "Rejouer"}
            "esp" ->{
                tv.text = "repetición"
            }
            "ar" -> {
                tv.text = "إلعب من جديد"

            }else ->{
            tv.text = "Replay"
            }


        }



    }
    /**
     * Starts an asynchronous load. Until one of the callbacks runs, mInterstitialAd keeps its
     * previous value.
     */
    fun loaodAdsIntert(){
        val adRequest_i = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            getString(R.string.jakhatr),
            adRequest_i,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }


                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load leaves the field null, so the next show is skipped and not
                    // retried until the next load call.
                    mInterstitialAd = null
                }
            }
        )
    }

    /**
     * Replay handler: it shows the ad if one is ready, requests another one and resets the board.
     * The reset may let the phone open the new round straight away.
     */
    fun Recommencer(view: View){
        if(mInterstitialAd!=null){
            mInterstitialAd!!.show(this)
        }
        loaodAdsIntert()
        RetourInitial()
    }

    /**
     * Handles a human tap on a cell by recording it in the human's row, column and diagonal lists
     * and then passing it to Playgame. Corners join three lists, edge cells two and the centre
     * four; for example, bt5 adds 5 to sf2, col2, diag1 and diag2.
     */
    fun buSelect(view: View){

        var buchoice = view as Button

        // Stays 0 if the tapped view is none of the nine cell buttons.
        var cellID = 0
        when(buchoice.id){
            R.id.bt1->{cellID =1
                sf1.add(1)
                col1.add(1)
                diag1.add(1)}
            R.id.bt2->{cellID =2
                sf1.add(2)
                col2.add(2)}
            R.id.bt3->{cellID =3
                sf1.add(3)
                col3.add(3)
                diag2.add(3)}
            R.id.bt4->{cellID =4
                sf2.add(4)
                col1.add(4)}
            R.id.bt5->{cellID =5
                sf2.add(5)
                col2.add(5)
                diag1.add(5)
                diag2.add(5)}
            R.id.bt6->{cellID =6
                sf2.add(6)
                col3.add(6)}
            R.id.bt7->{cellID =7
                sf3.add(7)
                col1.add(7)
                diag2.add(7)}
            R.id.bt8->{cellID =8
                sf3.add(8)
                col2.add(8)}
            R.id.bt9->{cellID =9
                sf3.add(9)
                col3.add(9)
                diag1.add(9)}


        }

        Playgame(cellID,buchoice)


    }


    /**
     * Applies one move for whichever side activePlayer names. For the human it draws a circle,
     * passes the turn, checks for a line and, if the round is open and the board is not full, lets
     * AutoPlay answer. AutoPlay re-enters this method in the phone branch before this call
     * continues.
     */
    fun Playgame(cellid: Int,buchoice: Button){

        // Incremented before either branch, so human and phone moves both count. When the human
        // opens, moves 1, 3, 5, 7 and 9 are the human's, and the ninth move skips AutoPlay.
        nbreclic++
        if(activePlayer == 1){
            //on ajoute dans liste
            buchoice.setBackgroundResource(R.drawable.cercle)

            player1.add(cellid)

            // The turn flips before checkWinner, so after a human win activePlayer is already 2
            // and the phone opens the next round.
            activePlayer = 2
            checkWinner()
            // Example: when the phone opened the round, nbreclic is 8 after the human's fourth
            // move, so the phone still plays the ninth cell inside AutoPlay.
            if (stop==0&&nbreclic!=9){
                AutoPlay()
            }
            // Disabled only after AutoPlay returns, but the cell is already in player1 by then, so
            // AutoPlay does not offer it.
            buchoice.isEnabled = false




           // nbreclic is a field, so this check also sees a ninth move made by the phone inside
           // AutoPlay. gagne resets it to 0 on a win, so this branch runs only when the last move
           // filled the board without making a line.
           if(nbreclic==9){


                 if(mInterstitialAd!=null){
                     mInterstitialAd!!.show(this)
                 }
                 loaodAdsIntert()
                 // The board is reset right after the ad, so the final position does not stay on
                 // screen.
                 RetourInitial()
             }



            }
        else if(stop!=1){

            // Phone branch: it is reached through AutoPlay and is skipped once stop is 1.
            buchoice.setBackgroundResource(R.drawable.croix)

            player2.add(cellid)

            // The turn goes back to the human before checkWinner, so after a phone win the human
            // opens the next round.
            activePlayer = 1
            checkWinner()
            buchoice.isEnabled = false



        }

    }

    /**
     * Looks for a completed line among the eight, for both sides, and reports it if one is found.
     * Each test overwrites winnerplayer and the three buttons, so if two lines are complete the
     * last one in the order rows, columns, diagonals is used. The buttons start as the top row and
     * matter only when winnerplayer is not 0.
     */
    fun checkWinner(){
        var bt1 = findViewById<Button>(R.id.bt1)
        var bt2 = findViewById<Button>(R.id.bt2)
        var bt3 = findViewById<Button>(R.id.bt3)

        var winnerplayer = 0
        if(player1.contains(1)&&player1.contains(2)&&player1.contains(3)){
            winnerplayer = 1
            bt1 = findViewById<Button>(R.id.bt1)
            bt2 = findViewById<Button>(R.id.bt2)
            bt3 = findViewById<Button>(R.id.bt3)

        }
        if(player2.contains(1)&&player2.contains(2)&&player2.contains(3)){
            winnerplayer = 2
            bt1 = findViewById<Button>(R.id.bt1)
            bt2 = findViewById<Button>(R.id.bt2)
            bt3 = findViewById<Button>(R.id.bt3)
        }
        if(player1.contains(4)&&player1.contains(5)&&player1.contains(6)){
            winnerplayer = 1
            bt1 = findViewById<Button>(R.id.bt4)
            bt2 = findViewById<Button>(R.id.bt5)
            bt3 = findViewById<Button>(R.id.bt6)
        }
        if(player2.contains(4)&&player2.contains(5)&&player2.contains(6)){
            winnerplayer = 2
            bt1 = findViewById<Button>(R.id.bt4)
            bt2 = findViewById<Button>(R.id.bt5)
            bt3 = findViewById<Button>(R.id.bt6)
        }
        if(player1.contains(7)&&player1.contains(8)&&player1.contains(9)){
            winnerplayer = 1
            bt1 = findViewById<Button>(R.id.bt7)
            bt2 = findViewById<Button>(R.id.bt8)
            bt3 = findViewById<Button>(R.id.bt9)
        }
        if(player2.contains(7)&&player2.contains(8)&&player2.contains(9)){
            winnerplayer = 2
            bt1 = findViewById<Button>(R.id.bt7)
            bt2 = findViewById<Button>(R.id.bt8)
            bt3 = findViewById<Button>(R.id.bt9)
        }
        if(player1.contains(1)&&player1.contains(4)&&player1.contains(7)){
            winnerplayer = 1
            bt1 = findViewById<Button>(R.id.bt1)
            bt2 = findViewById<Button>(R.id.bt4)
            bt3 = findViewById<Button>(R.id.bt7)
        }
        if(player2.contains(1)&&player2.contains(4)&&player2.contains(7)){
            winnerplayer = 2
            bt1 = findViewById<Button>(R.id.bt1)
            bt2 = findViewById<Button>(R.id.bt4)
            bt3 = findViewById<Button>(R.id.bt7)
        }
        if(player1.contains(2)&&player1.contains(5)&&player1.contains(8)){
            winnerplayer = 1
            bt1 = findViewById<Button>(R.id.bt2)
            bt2 = findViewById<Button>(R.id.bt5)
            bt3 = findViewById<Button>(R.id.bt8)
        }
        if(player2.contains(2)&&player2.contains(5)&&player2.contains(8)){
            winnerplayer = 2
            bt1 = findViewById<Button>(R.id.bt2)
            bt2 = findViewById<Button>(R.id.bt5)
            bt3 = findViewById<Button>(R.id.bt8)
        }
        if(player1.contains(3)&&player1.contains(6)&&player1.contains(9)){
            winnerplayer = 1
            bt1 = findViewById<Button>(R.id.bt3)
            bt2 = findViewById<Button>(R.id.bt6)
            bt3 = findViewById<Button>(R.id.bt9)
        }
        if(player2.contains(3)&&player2.contains(6)&&player2.contains(9)){
            winnerplayer = 2
            bt1 = findViewById<Button>(R.id.bt3)
            bt2 = findViewById<Button>(R.id.bt6)
            bt3 = findViewById<Button>(R.id.bt9)
        }
        if(player1.contains(1)&&player1.contains(5)&&player1.contains(9)){
            winnerplayer = 1
            bt1 = findViewById<Button>(R.id.bt1)
            bt2 = findViewById<Button>(R.id.bt5)
            bt3 = findViewById<Button>(R.id.bt9)
        }
        if(player2.contains(1)&&player2.contains(5)&&player2.contains(9)){
            winnerplayer = 2
            bt1 = findViewById<Button>(R.id.bt1)
            bt2 = findViewById<Button>(R.id.bt5)
            bt3 = findViewById<Button>(R.id.bt9)
        }
        if(player1.contains(3)&&player1.contains(5)&&player1.contains(7)){
            winnerplayer = 1
            bt1 = findViewById<Button>(R.id.bt3)
            bt2 = findViewById<Button>(R.id.bt5)
            bt3 = findViewById<Button>(R.id.bt7)
        }
        if(player2.contains(3)&&player2.contains(5)&&player2.contains(7)){
            winnerplayer = 2
            bt1 = findViewById<Button>(R.id.bt3)
            bt2 = findViewById<Button>(R.id.bt5)
            bt3 = findViewById<Button>(R.id.bt7)
        }




        // Read on each call, so the language currently stored is used.
        val getUserinfo = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)


        val lange = getUserinfo.getString("lange", "fr")
        // Local function that acts only when a line was found; a full board with no line changes
        // nothing here.
        fun Result (){
            if (winnerplayer != 0) {


                // afficher joueur qui'l a gagne
               if(winnerplayer==1 ){
                   // winnerplayer 1 is the human, so win grows by one in every language branch.
                   when(lange){
                       "ar"->{Toast.makeText(this,"أحسنت", Toast.LENGTH_SHORT).show()
                           win++}
                       "fr"->{Toast.makeText(this,"vous êtes le vainqueur ", Toast.LENGTH_SHORT).show()
                           win++}
                       "esp"->{ Toast.makeText(this,"usted es el ganador", Toast.LENGTH_SHORT).show()
                           win++}
                       else->{Toast.makeText(this,"you are the winner", Toast.LENGTH_SHORT).show()
                           win++
                       }
                   }

               }
                else{

                   // Any other non-zero value means the phone won, and the loss is counted once
                   // before the message is chosen.
                   loss++
                   when(lange){
                       "ar"->{Toast.makeText(this,"حظ موفق في المرة القادمة", Toast.LENGTH_SHORT).show()
                           }
                       "fr"->{Toast.makeText(this,"smartephone est le vainqueur ", Toast.LENGTH_SHORT).show()

                       }
                       "esp"->{ Toast.makeText(this,"el teléfono inteligente es el ganador", Toast.LENGTH_SHORT).show()

                       }
                       else->{
                           Toast.makeText(this,"smartephone is the winner", Toast.LENGTH_SHORT).show()

                       }
                   }

                }
                // The sound switch is stored under this key in the same file and defaults to on.
                var soundchoice = getUserinfo.getBoolean("username", true)//clé, valeur par défaut
                // lancer audio
                if(soundchoice) {

                    val Mp = MediaPlayer.create(this, R.raw.howa)
                    // The player frees itself when playback ends, so each win creates and releases
                    // its own player.
                    Mp.setOnCompletionListener { Mp.release() }
                    Mp.start()

                }




            // Freezes the board and clears the lists before the tally is drawn. It also sets stop
            // to 1, which keeps Playgame from calling AutoPlay after this check returns.
            gagne()

               var result = findViewById<TextView>(R.id.txt_result)





                // Example: after two human wins and one phone win with French selected, the text
                // reads gagnées: 2/ perdues: 1.
                when(lange){
                    "ar"->{ result.text = "ربحت: " + win + "/ خسرت: " + loss}
                    "fr"->{result.text = "gagnées: "+ win + "/ perdues: " + loss}
                    "esp"->{ result.text = "won: "+ win + "/ perdido: " + loss}
                    else->{result.text = "Won: "+ win + "/ lost: " + loss}
                }

                // One animation object is shared by the three buttons of the winning line chosen
                // above.
                val animjump = AnimationUtils.loadAnimation(applicationContext, R.anim.jump)
                bt1.startAnimation(animjump)
                bt2.startAnimation(animjump)
                bt3.startAnimation(animjump)





        }
        }
        Result()

    }

    /**
     * Starts a new round: it re-enables and blanks all nine cells, empties every list and resets
     * nbreclic and stop. stop must be 0 before AutoPlay runs here, because the phone branch of
     * Playgame is skipped while stop is 1. activePlayer keeps its value, so if it is 2 the phone
     * makes the opening move at once.
     */
    fun RetourInitial(){
        val bt1 = findViewById<Button>(R.id.bt1)
        val bt2 = findViewById<Button>(R.id.bt2)
        val bt3 = findViewById<Button>(R.id.bt3)
        val bt4 = findViewById<Button>(R.id.bt4)
        val bt5 = findViewById<Button>(R.id.bt5)
        val bt6 = findViewById<Button>(R.id.bt6)
        val bt7 = findViewById<Button>(R.id.bt7)
        val bt8 = findViewById<Button>(R.id.bt8)
        val bt9 = findViewById<Button>(R.id.bt9)

        bt1.isEnabled = true
        bt2.isEnabled = true
        bt3.isEnabled = true
        bt4.isEnabled = true
        bt5.isEnabled = true
        bt6.isEnabled = true
        bt7.isEnabled = true
        bt8.isEnabled = true
        bt9.isEnabled = true

        bt1.text = ""
        bt2.text = ""
        bt3.text = ""
        bt4.text = ""
        bt5.text = ""
        bt6.text = ""
        bt7.text = ""
        bt8.text = ""
        bt9.text = ""

        // The white background replaces the circle or cross drawable set in Playgame.
        bt1.setBackgroundResource(R.color.white)
        bt2.setBackgroundResource(R.color.white)
        bt3.setBackgroundResource(R.color.white)
        bt4.setBackgroundResource(R.color.white)
        bt5.setBackgroundResource(R.color.white)
        bt6.setBackgroundResource(R.color.white)
        bt7.setBackgroundResource(R.color.white)
        bt8.setBackgroundResource(R.color.white)
        bt9.setBackgroundResource(R.color.white)






        // Both players' cell lists and all sixteen line lists are emptied, because AutoPlay
        // decides from their sizes and stale entries would distort its choice.
        player1.clear()
        player2.clear()
        sfm1.clear()   /// voir si j efface here***
        sfm2.clear()
        sfm3.clear()
        sf1.clear()
        sf2.clear()
        sf3.clear()

        colm1.clear()
        colm2.clear()
        colm3.clear()
        col1.clear()
        col2.clear()
        col3.clear()

        diagm1.clear()
        diagm2.clear()
        diag1.clear()
        diag2.clear()

        nbreclic = 0
        stop = 0

        // activePlayer is 2 here after a human win or after the human's move filled the board, for
        // example a draw on the human's fifth move.
        if (activePlayer == 2){
            AutoPlay()
        }



    }

    /**
     * Ends the round after a line is made: it sets stop to 1, disables every cell so no more taps
     * arrive, and empties the lists and nbreclic. activePlayer is left alone, so it still names
     * the side that lost, and RetourInitial relies on it to choose who opens.
     */
    fun gagne() {
        stop = 1
        val bt1 = findViewById<Button>(R.id.bt1)
        val bt2 = findViewById<Button>(R.id.bt2)
        val bt3 = findViewById<Button>(R.id.bt3)
        val bt4 = findViewById<Button>(R.id.bt4)
        val bt5 = findViewById<Button>(R.id.bt5)
        val bt6 = findViewById<Button>(R.id.bt6)
        val bt7 = findViewById<Button>(R.id.bt7)
        val bt8 = findViewById<Button>(R.id.bt8)
        val bt9 = findViewById<Button>(R.id.bt9)

        bt1.isEnabled = false
        bt2.isEnabled = false
        bt3.isEnabled = false
        bt4.isEnabled = false
        bt5.isEnabled = false
        bt6.isEnabled = false
        bt7.isEnabled = false
        bt8.isEnabled = false
        bt9.isEnabled = false

        player1.clear()
        player2.clear()
        sfm1.clear()   /// voir si j efface here***
        sfm2.clear()
        sfm3.clear()
        sf1.clear()
        sf2.clear()
        sf3.clear()

        colm1.clear()
        colm2.clear()
        colm3.clear()
        col1.clear()
        col2.clear()
        col3.clear()

        diagm1.clear()
        diagm2.clear()
        diag1.clear()
        diag2.clear()

        // Zeroing it here keeps Playgame's nbreclic==9 check from also firing when the winning
        // move was the ninth.
        nbreclic = 0

    }


    /**
     * Chooses the phone's cell in three tiers and plays it through Playgame. First it completes a
     * line where the phone holds two cells and the human none; failing that, it blocks a line
     * where the human holds two and the phone none; failing that, it takes the centre, or any free
     * cell once the centre is taken. Attack and defence check rows, then columns, then diagonals,
     * and only the first matching line is used. The final pick is random among the gathered
     * candidates.
     */
    fun AutoPlay(){
        // step stays 1 unless an attack line is found, and step > 0 is what lets the defence and
        // centre tiers run.
        var step = 1
        var emptyCells = ArrayList<Int>()
        //attaque: compléter une ligne où le téléphone a déjà deux cases
        if((sf1.size == 0 ) && (sfm1.size ==2)){
            // Example: the phone holds 1 and 2 (sfm1 size 2) and the human holds nothing in row 1,
            // which gives emptyCells [3]. Any cell not in player2 is free here because sf1 is
            // empty.
            for(cellID in 1..3 ){
                if(!player2.contains(cellID)){
                    emptyCells.add(cellID)
                    step = 0
                    sfm1.add(cellID)
                }
            }
        }
        else if((sf2.size == 0 ) && (sfm2.size ==2)){
            for(cellID in 4..6) {
                if (!player2.contains(cellID)) {
                    emptyCells.add(cellID)
                    step = 0

                }
            }
        }
        else if((sf3.size == 0 ) && (sfm3.size ==2)){
            for(cellID in 7..9){
                if(!player2.contains(cellID)){
                    emptyCells.add(cellID)
                    step = 0

                }
            }
        }
        else if((col1.size == 0 ) && (colm1.size ==2)){
            // Loops over 1..7, but the test keeps only 1, 4 and 7, the left column.
            for(cellID in 1..7){
                if(cellID==1 || cellID==4 || cellID==7) {
                    if (!player2.contains(cellID)) {
                        emptyCells.add(cellID)
                        step = 0

                    }
                }
            }
        }
        else if((col2.size == 0 ) && (colm2.size ==2)){
            for(cellID in 1..8){
                if(cellID==2 || cellID==5 || cellID==8) {
                    if (!player2.contains(cellID)) {
                        emptyCells.add(cellID)
                        step = 0

                    }
                }
            }
        }
        else if((col3.size == 0 ) && (colm3.size ==2)){
            for(cellID in 1..9){
                if(cellID==3 || cellID==6 || cellID==9) {
                    if (!player2.contains(cellID)) {
                        emptyCells.add(cellID)
                        step = 0

                    }
                }
            }
        }
        else if((diag1.size == 0 ) && (diagm1.size ==2)){
            for(cellID in 1..9){
                if(cellID==1 || cellID==5 || cellID==9) {
                    if (!player2.contains(cellID)) {
                        emptyCells.add(cellID)
                        step = 0

                    }
                }
            }
        }
        else if((diag2.size == 0 ) && (diagm2.size ==2)){
            for(cellID in 1..9){
                if(cellID==3 || cellID==5 || cellID==7) {
                    if (!player2.contains(cellID)) {
                        emptyCells.add(cellID)
                        step = 0

                    }
                }
            }
        }

        // A new generator is created on each call.
        var r = Random()

        //defense

        if(step >0 ){

            // Example: the human holds 1 and 3 and the phone holds nothing in row 1, which gives
            // emptyCells [2]. Each defence branch also adds its candidate to the phone's list for
            // that line, and the when below adds the chosen cell again.
            if((sf1.size == 2 ) && (sfm1.size ==0)){
                for(cellID in 1..3){
                    if(!player1.contains(cellID)){
                        emptyCells.add(cellID)
                        sfm1.add(cellID)

                    }

                }
            }
            else if((sf2.size == 2 ) && (sfm2.size ==0)){
                for(cellID in 4..6){
                    if(!player1.contains(cellID)){
                        emptyCells.add(cellID)
                        sfm2.add(cellID)

                    }

                }
            }
            else if((sf3.size == 2 ) && (sfm3.size ==0)){
                for(cellID in 7..9){
                    if(!player1.contains(cellID)){
                        emptyCells.add(cellID)
                        sfm3.add(cellID)

                    }

                }
            }
            else if((col1.size == 2 ) && (colm1.size ==0)){
                for(cellID in 1..7) {
                    if (cellID==1 || cellID==4 || cellID==7) {
                        if (!player1.contains(cellID)) {
                            emptyCells.add(cellID)
                            colm1.add(cellID)

                        }
                    }
                }
            }
            else if((col2.size == 2 ) && (colm2.size ==0)){
                for(cellID in 2..8) {
                    if (cellID==2 || cellID==5 || cellID==8) {
                        if (!player1.contains(cellID)) {
                            emptyCells.add(cellID)
                            colm2.add(cellID)


                        }
                    }
                }
            }
            else if((col3.size == 2 ) && (colm3.size ==0)){
                for(cellID in 3..9) {
                    if (cellID==3 || cellID==6 || cellID==9) {
                        if (!player1.contains(cellID)) {
                            emptyCells.add(cellID)
                            colm3.add(cellID)


                        }
                    }
                }
            }else if((diag1.size == 2 ) && (diagm1.size ==0)){
                for(cellID in 1..9) {
                    if (cellID==1 || cellID==5 || cellID==9) {
                        if (!player1.contains(cellID)) {
                            emptyCells.add(cellID)
                            diagm1.add(cellID)

                        }
                    }
                }
            }else if((diag2.size == 2 ) && (diagm2.size ==0)){
                for(cellID in 3..7) {
                    if (cellID==3 || cellID==5 || cellID==7) {
                        if (!player1.contains(cellID)) {
                            emptyCells.add(cellID)
                            diagm2.add(cellID)

                        }
                    }
                }
            }

        //centre

            else if(player1.contains(5) ||player2.contains(5) ){
                // select any cell
                for(cellID in 1..9){
                    // Every free cell, corners included, is offered here.
                    if(!player1.contains(cellID)&&!player2.contains(cellID)){
                        emptyCells.add(cellID)
                    }}}

            else{

                    // The centre is still free and there is no line to complete or block, so the
                    // phone always takes 5.
                    emptyCells.add(5)
                }

            }

        // Picks uniformly among the candidates. With a single candidate, nextInt(1) returns 0, so
        // the pick is fixed.
        var RanIndex = r.nextInt(emptyCells.size - 0) + 0


        var cell : Int = emptyCells[RanIndex]




        var buchoice : Button

        // Records the chosen cell in the phone's row, column and diagonal lists, mirroring
        // buSelect, before Playgame marks it.
        when (cell) {
            1 -> {buchoice = findViewById<Button>(R.id.bt1)
                sfm1.add(1)
                colm1.add(1)
                diagm1.add(1)}
            2 -> {buchoice = findViewById<Button>(R.id.bt2)
                sfm1.add(2)
                colm2.add(2)}
            3 -> {buchoice = findViewById<Button>(R.id.bt3)
                sfm1.add(3)
                colm3.add(3)
                diagm2.add(3)}
            4 -> {buchoice = findViewById<Button>(R.id.bt4)
                sfm2.add(4)
                colm1.add(4)}
            5 -> {buchoice = findViewById<Button>(R.id.bt5)
                sfm2.add(5)
                colm2.add(5)
                diagm1.add(5)
                diagm2.add(5)}
            6 -> {buchoice = findViewById<Button>(R.id.bt6)
                sfm2.add(6)
                colm3.add(6)}
            7 -> {buchoice = findViewById<Button>(R.id.bt7)
                sfm3.add(7)
                colm1.add(7)
                diagm2.add(7)}
            8 -> {buchoice = findViewById<Button>(R.id.bt8)
                sfm3.add(8)
                colm2.add(8)}
            9 -> {buchoice = findViewById<Button>(R.id.bt9)
                sfm3.add(9)
                colm3.add(9)
                diagm1.add(9)}
            else -> {buchoice = findViewById<Button>(R.id.bt1)}
        }


        // activePlayer is 2 here, so Playgame takes the phone branch, draws the cross and checks
        // for a phone win.
        Playgame(cell,buchoice)
    }

}
