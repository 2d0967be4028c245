/*
 * Runs a timed colour quiz. The upper label shows a translated colour word, and the lower label
 * shows another word painted in a random ink colour; the player answers Yes or No to whether the
 * upper word names that ink. onCreate sets the language, then initialiser resets the round and
 * caclulTimer starts a 46-second countdown. Each answer changes point and calls couleurTexte for
 * the next pair. When the countdown ends, the answer panels are hidden, the replay button is shown
 * and afficherTropher may store a new high score.
 */
package com.valdatro.tictacgame

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SigneCouleur : AppCompatActivity() {
    /**
     * Stays null until a load succeeds, and is set back to null when a load fails, so the replay
     * button shows an ad only once one has arrived.
     */
    private var mInterstitialAd: InterstitialAd? = null

    var point = 0
    var bonnereponse = false
    /**
     * Shared by the back button, the timer's last seconds and onFinish. While it is true, the
     * closing seconds play no sound.
     */
    var stop = false
   var listeCouleurtexte=ArrayList<String>()
    var txtCouleurChoisi = ""
    /**
     * Holds the French key of the ink colour picked by colorertxt, while txtCouleurChoisi holds
     * the French key of the upper word. Answers are judged on these two keys, not on the
     * translated text.
     */
    var CouleurChoisi = ""
    var lang: String="fr"
    lateinit var mAdView: AdView
    /**
     * These French defaults stay in place when lang is "fr". For other languages, onCreate
     * replaces them before initialiser shows question.
     */
    var question = "La signification du texte en haut est similaire à la couleur du texte en bas?"
    var tempsFini = "le temps est fini!!"
    var meilleurs ="Meilleur score:"
    lateinit var mp: MediaPlayer
    lateinit var gameTimer: CountDownTimer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signe_couleur)
        loaodAdsIntert()
//publicité


        MobileAds.initialize(this) {}


        mAdView = findViewById(R.id.ads_CouleurJeu)
        val adRequest_banner = AdRequest.Builder().build()
        mAdView.loadAd(adRequest_banner)
        // The language comes from the "useinfo4" preferences under "lange", defaulting to "fr".
        // Any value other than "fr", "ar" or "esp" falls through to the English texts, just as
        // traduction does.
        lang =getSharedPreferences("useinfo4", Context.MODE_PRIVATE).getString("lange", "fr").toString()
        if (lang != "fr") {
            if (lang == "ar") {
                question ="هل معنى اللون في الأعلى يطابق لون الخط بالأسفل؟"
                findViewById<TextView>(R.id.txt_VraiClik).setText("نعم")
                findViewById<TextView>(R.id.txt_FauxClic).setText("لا")
                findViewById<TextView>(R.id.txt_QCouleur).setText("معنى اللون")
                findViewById<TextView>(R.id.txt_Qpolice).setText("لون الخط")
                findViewById<TextView>(R.id.txt_REJOUER).setText("إلعب من جديد")
                tempsFini="إنتهى الوقت"
                meilleurs="أفضل نتيجة :"
            }
            else if (lang == "esp") {
                question = "¿El significado del texto en la parte superior es como el color del texto en la parte inferior?"
                findViewById<TextView>(R.id.txt_VraiClik).setText("Sí")
                findViewById<TextView>(R.id.txt_FauxClic).setText("NO")
                findViewById<TextView>(R.id.txt_QCouleur).setText("significado del texto ")
                findViewById<TextView>(R.id.txt_Qpolice).setText("Color de texto ")
                findViewById<TextView>(R.id.txt_REJOUER).setText("Repetición")
                tempsFini="se acabó el tiempo "
                meilleurs=" mejor puntuación :"
            } else {
                question = "The meaning of the text at the top is like the color of the text at the bottom?"
                findViewById<TextView>(R.id.txt_VraiClik).setText("Yes")
                findViewById<TextView>(R.id.txt_FauxClic).setText("NO")
                findViewById<TextView>(R.id.txt_QCouleur).setText("Meaning of the text ")
                findViewById<TextView>(R.id.txt_Qpolice).setText("Text color ")
                findViewById<TextView>(R.id.txt_REJOUER).setText("Replay")
                tempsFini="the time is over "
                meilleurs=" Top score :"
            }
        }


        // Order matters here: initialiser resets the score and draws the first pair before
        // caclulTimer starts counting.
        initialiser()




        caclulTimer()
        findViewById<TextView>(R.id.txt_FauxClic).setOnClickListener {
         // bonnereponse false means the upper word does not name the ink, so No is the right
         // answer. For example, the upper word "Bleu" with ink index 0 ("Rouge") gives false, and
         // pressing No adds 10.
         if(bonnereponse==false){
             point=point+10
             iconeCorrectrep()
         }
          else{
              point=point-5
             iconeFausserep()
          }
            // The score never drops below zero. With 0 points, a wrong answer gives -5, which is
            // clamped back to 0.
            if(point<0){
                point=0
            }
            findViewById<TextView>(R.id.txt_Point).setText("Score:"+point)
            couleurTexte()
        }


        findViewById<TextView>(R.id.txt_VraiClik).setOnClickListener {
                 if(bonnereponse==true){
                     point = point + 10
                     iconeCorrectrep()
                 }
            else{
                point=point-5
                iconeFausserep()
            }
            if(point<0){
                point=0
            }
            findViewById<TextView>(R.id.txt_Point).setText("Score: "+point)
            couleurTexte()
        }

        findViewById<TextView>(R.id.txt_REJOUER).setOnClickListener {
          if (mInterstitialAd != null) {
              mInterstitialAd?.show(this)
          }
            // Requests the next interstitial, then starts a fresh round in the same order as
            // onCreate.
            loaodAdsIntert()
            initialiser()
            caclulTimer()


        }
    }



    override fun onBackPressed() {
        // Marks the round as stopped, so a tick that still fires in the last seconds silences the
        // sound.
        stop=true
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The countdown and its sound end with the screen, so no score is kept after leaving.
        gameTimer.cancel()
        mp.release()
        super.onDestroy()
    }
     fun  loaodAdsIntert(){
         val adRequest = AdRequest.Builder().build()
         // Loading is asynchronous. mInterstitialAd is only filled later through this callback,
         // using the ad unit id from R.string.jakhatr.
         InterstitialAd.load(this, getString(R.string.jakhatr), adRequest, object : InterstitialAdLoadCallback() {
             override fun onAdFailedToLoad(adError: LoadAdError) {
                 mInterstitialAd = null
             }

             override fun onAdLoaded(interstitialAd: InterstitialAd) {
                 mInterstitialAd = interstitialAd
             }
         })
     }


    fun caclulTimer(){
        // Resets the white colour, because the previous round's last seconds may have left the
        // chrono brown.
        findViewById<TextView>(R.id.txt_chrono).setTextColor(resources.getColor(R.color.white))
        // A new player is created for each round because onFinish stops and releases the previous
        // one.
        mp= MediaPlayer.create(this,R.raw.second)

     // With 46000 ms and 1000 ms ticks, the first tick shows about "00:45", and five seconds
     // shows as "00:05".
     gameTimer = object : CountDownTimer(46000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.txt_chrono).setText("00:"+(millisUntilFinished / 1000).toString().padStart(2, '0'))

                // This is true once fewer than 6000 ms remain, so the label reads "00:05" down to
                // "00:00" while the sound plays and the text turns brown.
                if(millisUntilFinished / 1000<6){

                    // stop only silences the sound and restores the colour. The countdown itself
                    // keeps running until onFinish, or until onDestroy cancels it.
                    if(stop==true){
                        mp.stop()
                        findViewById<TextView>(R.id.txt_chrono).setTextColor(resources.getColor(R.color.white))
                    }
                   else {
                        mp.start()
                        findViewById<TextView>(R.id.txt_chrono).setTextColor(resources.getColor(R.color.colorbrown))
                    }
                }
            }

            override fun onFinish() {
                // Setting stop ends the round for the tick logic. initialiser sets it back to
                // false on replay.
                stop=true
               findViewById<LinearLayout>(R.id.ll_couleur).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.ll_OUINON).setVisibility(View.GONE)
                findViewById<TextView>(R.id.txt_REJOUER).setVisibility(View.VISIBLE)

                mp.stop()
                mp.release()
                findViewById<TextView>(R.id.txt_chrono).setTextColor(resources.getColor(R.color.white))
               findViewById<TextView>(R.id.txt_indication).setText(tempsFini)

                afficherTropher()
            }
        }.start()
        findViewById<TextView>(R.id.txt_Point).setText("Score: "+point)


    }

    fun afficherTropher() {
        // The stored record defaults to 0. Only a strictly higher score replaces it, so a round
        // ending at 0 never records anything or shows the trophy.
        val highScore = PreferenceManager.getDefaultSharedPreferences(this).getInt("highscorecouleur", 0)
        //if there is a new high score
        if (point > highScore) {
            //edit the preference file with the new high score.
            val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
            editor.putInt("highscorecouleur", point)
            // commit writes synchronously, so the new record is saved before the trophy is
            // displayed.
            editor.commit()
            // update text and show trophy
            findViewById<TextView>(R.id.txt_meilleursCouleur).setText(meilleurs+point)
            findViewById<TextView>(R.id.txt_meilleursCouleur).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.img_trophetsCouleur).setVisibility(View.VISIBLE)
        }

    }

    /**
     * Hides the trophy and replay button, shows both answer panels, sets point to 0 and draws the
     * first pair. stop is cleared here so the next countdown's sound plays again.
     */
    fun initialiser() {

        findViewById<TextView>(R.id.txt_meilleursCouleur).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.img_trophetsCouleur).setVisibility(View.GONE)
        stop=false
      findViewById<TextView>(R.id.txt_REJOUER).setVisibility(View.GONE)
      findViewById<TextView>(R.id.txt_indication).setText(question)
      findViewById<LinearLayout>(R.id.ll_couleur).setVisibility(View.VISIBLE)
      findViewById<LinearLayout>(R.id.ll_OUINON).setVisibility(View.VISIBLE)
      point = 0
      findViewById<TextView>(R.id.txt_Point).setText("00")

        couleurTexte()

    }

    fun iconeCorrectrep(){
        val inflater = getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The correct and wrong feedback icons share the same toast setup and differ only in the
        // inflated layout.
        val layout = inflater.inflate(R.layout.macorrectrep, null)
        val toast = Toast(this)
        toast.view = layout//setting the view of custom toast layout
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        // Cancels the toast after 300 ms so the icon only flashes between quick answers. Handler()
        // uses the looper of the click's thread.
        Handler().postDelayed( { toast.cancel() }, 300)
    }
    fun iconeFausserep(){
        val inflater = getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.mafauserep, null)
        val toast = Toast(this)
        toast.view = layout//setting the view of custom toast layout
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        Handler().postDelayed( { toast.cancel() }, 300)
    }

 fun couleurTexte() {

     // The list is rebuilt on every call. The four French keys at indexes 0 to 3 match the keys
     // that colorertxt assigns for the same indexes.
     listeCouleurtexte.clear()
     listeCouleurtexte.add("Rouge")
     listeCouleurtexte.add("Noir")
     listeCouleurtexte.add("Bleu")
     listeCouleurtexte.add("Jaune")

     val anyNumber=(0..3).random() //choisir le couleur de haut
     findViewById<TextView>(R.id.txt_signifieTxt).setText(listeCouleurtexte.get(anyNumber))
     // The upper label shows the translated word, while txtCouleurChoisi keeps the French key for
     // comparison.
     findViewById<TextView>(R.id.txt_signifieTxt).setText(traduction(listeCouleurtexte.get(anyNumber)))
     txtCouleurChoisi=(listeCouleurtexte.get(anyNumber))

     // The lower word is drawn independently and only supplies text. Its ink, chosen on the next
     // lines, is what the answer is judged on.
     val anyNumber2=(0..3).random() //choisir le couleur de bas
     findViewById<TextView>(R.id.txt_couleursignie).setText(traduction(listeCouleurtexte.get(anyNumber2)))

      colorertxt((0..3).random())
     // Upper word and ink are drawn separately from four values, so a pair matches, and Yes is
     // right, in about one case out of four.
     bonnereponse=CouleurChoisi==txtCouleurChoisi




 }

    /**
     * Maps one of the four French keys to the word for the current lang. If s is not one of the
     * four keys, the function returns an empty string.
     */
    fun traduction(s: String): String {
        if (lang == "ar") {
            when (s) {
                "Rouge" -> return "أحمر"
                "Noir" -> return "أسود"
                "Jaune" -> return "أصفر"
                "Bleu" -> return "أزرق"
            }
        }
        else if (lang == "fr") {
            when (s) {
                "Rouge" -> return "Rouge"
                "Noir" -> return "Noir"
                "Jaune" -> return "Jaune"
                "Bleu" -> return "Bleu"
            }
        }
        else if (lang == "esp") {
            when (s) {
                "Rouge" -> return "Rojo"
                "Noir" -> return "Negro"
                "Jaune" -> return "amarillo"
                "Bleu" -> return "azul"
            }
        }
        else {
            when (s) {
                "Rouge" -> return "Red"
                "Noir" -> return "Black"
                "Jaune" -> return "Yellow"
                "Bleu" -> return "Blue"
            }
        }
        return ""
    }

    /**
     * Each index from 0 to 3 sets both the ink of the lower label and the French key stored in
     * CouleurChoisi, so what is shown and what is judged stay paired. Any other index leaves both
     * unchanged.
     */
    private fun colorertxt(position: Int) {
        when (position) {
            0 ->{
                findViewById<TextView>(R.id.txt_couleursignie).setTextColor(resources.getColor(R.color.red))
                CouleurChoisi="Rouge"
            }
            1 -> {
                findViewById<TextView>(R.id.txt_couleursignie).setTextColor(resources.getColor(R.color.black))
                CouleurChoisi="Noir"
            }
            2 -> {
                findViewById<TextView>(R.id.txt_couleursignie).setTextColor(resources.getColor(R.color.colorPrimaryDark))
                CouleurChoisi="Bleu"
            }
            3 -> {
                findViewById<TextView>(R.id.txt_couleursignie).setTextColor(resources.getColor(R.color.asfar))
                CouleurChoisi="Jaune"
            }

        }
    }
}
