/*
 * Runs a timed 45-second quiz. Each round asks either whether a random digit is even or whether a
 * face from a fixed list is smiling, and YES/NO taps score it and start the next round. commencer
 * picks the question type and clears the flags; changeVisage draws the digit and face and sets the
 * flag the answer handlers check. caclulTimer builds and starts the countdown, whose onFinish
 * hides the game and calls afficherTropher to save a new best score. Replay restarts the game
 * through initialise and shows a loaded interstitial ad on every second replay.
 */
package com.valdatro.tictacgame

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import kotlinx.android.synthetic.main.activity_visage_nombre.*

import java.util.ArrayList
import java.util.Random

class VisageNombre : AppCompatActivity() {

    /**
     * Raised by 50 for a right answer and lowered by 25 for a wrong one, never below 0;
     * caclulTimer and initialise reset it to 0.
     */
    var score = 0
    var visage = false
    /**
     * 0 means the face question is on screen and 1 means the parity question is; the answer
     * handlers read it to pick which flag to check.
     */
    var question1 = 0
    var nombrepaire = false
    var listeVisageHappy = ArrayList<Int>()
    /**
     * Set only by onBackPressed; once true, the timer's last-five-seconds branch shows 00:00 and
     * stops the sound instead of playing it.
     */
    var stop = false
    var lang = "fr"
    var meilleurs:String = "Meilleur Score: "
    var finitempsText:String = "Le temps et fini!!"
    lateinit var mAdView : AdView
    /**
     * Counts replays since the last interstitial was shown; it is reset only when an ad is
     * actually shown, so a replay with no loaded ad keeps the count at 2 or more.
     */
    var afiicheAds = 0
    private var mInterstitialAd: InterstitialAd?= null
    lateinit var mp: MediaPlayer
    lateinit var gameTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visage_nombre)

        // remplssage must run before commencer, because changeVisage indexes listeVisageHappy and
        // would fail on an empty list; caclulTimer assigns the lateinit mp and gameTimer used
        // later.
        remplssage()
        commencer()
        caclulTimer()
        loaodAdsIntert()
        val sharedPreferences = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        // Any stored value other than fr, esp or ar falls to the English branch; the fr branch
        // leaves meilleurs and finitempsText at their French defaults.
        lang = sharedPreferences.getString("lange", "fr").toString()

        if (lang == "fr"){
            txt_visageRejouer.text = "Rejouer"
            txt_souriant.text = "le visage est souriant?"
            txt_paire.text ="le nombre est paire?"
            txt_PaireVrai.text = "OUI"
            txt_PaireFaux.text = "NON"
        } else if (lang == "esp"){
            txt_visageRejouer.text = "repetición"
            txt_souriant.text = "la cara esta sonriendo"
            txt_paire.text ="¿es el numero par?"
            txt_PaireVrai.text = "Sí"
            txt_PaireFaux.text = "No"
            meilleurs = "mejor puntuación :"
            finitempsText = "se acabó el tiempo"
        }else if (lang =="ar"){
            txt_visageRejouer.text = "إلعب"
            txt_souriant.text = "هل الوجه مبتسم؟"
            txt_paire.text ="هل العدد زوجي ؟"
            txt_PaireVrai.text = "نعم"
            txt_PaireFaux.text = "لا"
            meilleurs = "أفضل نتيجة :"
            finitempsText = "إنتهى الوقت"
        }else{
            txt_visageRejouer.text = "Replay"
            txt_souriant.text = "the face is smiling?"
            txt_paire.text ="is the number even?"
            txt_PaireVrai.text = "YES"
            txt_PaireFaux.text = "NO"
            meilleurs = "Best score: "
            finitempsText = "Time is up!!"
        }

        MobileAds.initialize(this){}
        mAdView = ads_Visage
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        txt_PaireVrai.setOnClickListener {

            // YES is right when the asked flag is true; for example, a drawn digit of 4 sets
            // nombrepaire, so YES gives +50 and NO gives -25.
            if (question1 == 1){
                if(nombrepaire){
                    score +=50
                }else{
                    score -=25
                }
            }else{
                if(visage){
                    score +=50
                }else{
                    score -=25
                }
            }
            // Clamps after the penalty: a score of 20 with a wrong answer becomes -5 and is set to
            // 0.
            if (score < 0){
                score = 0
            }
            commencer()
        }

        txt_PaireFaux.setOnClickListener {

            if (question1 == 1){
                if(nombrepaire){
                    score -=25
                }else{
                    score +=50
                }
            }else{
                if(visage){
                    score -=25
                }else{
                    score +=50
                }
            }
             if (score < 0){
                 score = 0
             }
            commencer()
        }

        txt_visageRejouer.setOnClickListener {
        // First replay makes the count 1 and shows no ad; the second makes it 2 and shows the ad
        // if one has loaded. A new load is requested after every replay either way.
        afiicheAds += 1
            initialise()
            if (afiicheAds >=2) {
                if (mInterstitialAd != null) {
                    mInterstitialAd?.show(this)
                    afiicheAds = 0
                }
            }
            loaodAdsIntert()
        }
    }

    /**
     * Shows a custom centered toast and cancels it 300 ms later through a main-thread Handler, so
     * the icon only flashes.
     */
    fun iconeCorrectrep(){
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.macorrectrep, null)
        var toast = Toast(this)
        toast.setView(layout)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        Handler().postDelayed({ toast.cancel() },300);
    }
    fun iconeFausserep(){
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.mafauserep, null)
        var toast = Toast(this)
        toast.setView(layout)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        Handler().postDelayed({ toast.cancel() },300);
    }

    fun loaodAdsIntert() {
        val adRequest = AdRequest.Builder().build()

        // The callback stores the loaded ad or clears it on failure; the replay handler shows the
        // ad only when it is non-null.
        InterstitialAd.load(this,getString(R.string.jakhatr), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            })
    }

    fun afficherTropher(){
        // Reads the best score from default shared preferences and overwrites it, with the trophy
        // and text, only when this game's score is strictly higher; a tie leaves the time-up
        // message.
        var meuillurscore = PreferenceManager.getDefaultSharedPreferences(this).getInt("highscoreVisage", 0)
        if (score > meuillurscore) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this).edit()
            prefs.putInt("highscoreVisage", score)
            prefs.commit()
            txt_visageMeuilleurs.text = meilleurs + score
            txt_visageMeuilleurs.visibility = View.VISIBLE
            img_trophetsVIsage.visibility = View.VISIBLE
        }
    }

    private fun initialise() {
       // A new timer and MediaPlayer are created on each replay, and then the game panels are
       // shown again before the first round.
       caclulTimer()
       score = 0
       txt_visageRejouer.visibility = View.INVISIBLE
       ll_JeuVisage.visibility = View.VISIBLE
       ll_OUINONVisage.visibility = View.VISIBLE
       commencer()
   }

    fun remplssage(){
        // Code points are stored as ints and turned into strings by getEmoji; changeVisage treats
        // indexes 0 to 3 as the smiling answers.
        listeVisageHappy.add(128513)
        listeVisageHappy.add(128514)
        listeVisageHappy.add(128515)
        listeVisageHappy.add(128516)
        listeVisageHappy.add(128532)
        listeVisageHappy.add(128527)
        listeVisageHappy.add(128530)
        listeVisageHappy.add(128531)
    }

    fun caclulTimer(){
        txt_VisageChrono.setTextColor(resources.getColor(R.color.white))
        mp = MediaPlayer.create(this, R.raw.second)
        // The total is 46 seconds with one-second ticks; the extra second lets the first tick show
        // 00:45, since 45999 ms / 1000 = 45.
        gameTimer = object : CountDownTimer(45 * 1000 + 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                txt_VisageChrono.text = "00:"+ (millisUntilFinished/1000).toString().padStart(2, '0')
                // Fires for displayed seconds 5 down to 0; mp.start is called on each of these
                // ticks while stop is false.
                if (millisUntilFinished/1000 < 6) {
                    if (stop == false){
                        mp.start()
                        txt_VisageChrono.setTextColor(resources.getColor(R.color.colorbrown))
                    } else{
                        txt_VisageChrono.text = "00:00"
                        mp.stop()
                        txt_VisageChrono.setTextColor(resources.getColor(R.color.white))
                    }
                }
            }
            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                txt_visageRejouer.visibility = View.VISIBLE
                txt_visageMeuilleurs.visibility = View.VISIBLE
                ll_JeuVisage.visibility = View.GONE
                ll_OUINONVisage.visibility = View.GONE
                mp.stop()
                mp.release()
                txt_VisageChrono.setTextColor(resources.getColor(R.color.white))
                txt_visageMeuilleurs.text = finitempsText
                txt_VisageChrono.text = "00:00"
                afficherTropher()
            }
        }
        score = 0
        // Written to the chrono view until the first tick replaces it with the time.
        txt_VisageChrono.text = "Score: $score"
        gameTimer.start()
    }

    override fun onBackPressed() {
        // Marks the game as stopped before the activity finishes, so any later tick in the last
        // five seconds silences the sound.
        stop = true
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The countdown and its sound end with the screen, so no score is kept after leaving.
        gameTimer.cancel()
        mp.release()
        super.onDestroy()
    }

    fun commencer() {
        txt_visageRejouer.visibility = View.GONE
        txt_visageMeuilleurs.visibility = View.GONE
        img_trophetsVIsage.visibility = View.GONE
        visage = false
        nombrepaire = false
        question1 = 0
        txt_depoitVisage.text = score.toString()
        // nextInt(2) yields 0 or 1 with equal chance, choosing the face or the parity question for
        // this round.
        val r = 0 + Random().nextInt(2-0)

        when(r){
            0->{
                txt_affichepaire.text =""
                txt_paire.visibility = View.INVISIBLE
                txt_souriant.visibility = View.VISIBLE
                question1 = 0
                changeVisage(txt_affichevisage)
            }
            1->{
                txt_affichevisage.text =""
                txt_paire.visibility = View.VISIBLE
                txt_souriant.visibility = View.INVISIBLE
                question1 = 1
                changeVisage(txt_affichepaire)
            }
        }
    }

    fun changeVisage(t : TextView) {

        // r indexes the face list, and r2 is 1 + nextInt(9), so it ranges from 1 to 9; only 2, 4,
        // 6 and 8 set nombrepaire.
        val r = 0 + Random().nextInt(listeVisageHappy.size-0)
        val r2 = 1 + Random().nextInt(10-1)
        if (question1 == 1 ){
            if (r2%2 == 0){
                nombrepaire = true
            } }

        // the first four faces in listeVisageHappy are the smiling ones
        if (question1 == 0 ){
            if (r == 0 || r== 1 ||r== 2 ||r== 3){
                visage = true
            } }

        // Both the digit and the face are always shown, in a random order, whichever question is
        // asked; only the flag for the current question is set.
        if (0 + Random().nextInt(2-0) == 0){
            t.text =r2.toString()+"  "+getEmoji(listeVisageHappy[r])
        }else{
            t.text =getEmoji(listeVisageHappy[r])+"  "+r2.toString()
        }

    }
    fun getEmoji(unicode: Int): String {
        // Character.toChars gives two UTF-16 chars (a surrogate pair) for code points above
        // 0xFFFF, so the result can have a length of 2.
        return String(Character.toChars(unicode))
    }
}
