/*
 * Runs a timed memory round. initialiser resets the score and the end-of-round views, distribuer
 * deals eight code points twice into cartes in shuffled order, and caclulTimer starts a 46 s
 * countdown. Each card tap reaches retourner, which shows the card's face. Once two cards are up,
 * retourner either moves them to trouvees for 10 points or takes 5 points and turns them back
 * after 700 ms. cartes, retournees, trouvees and score are shared by these methods and are reset
 * only through initialiser and distribuer. When the countdown finishes, the board is hidden,
 * Replay appears and afficherTropher compares the score with the stored best.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

/**
 * Memory game: sixteen face-down cards hold eight pairs of faces. Two cards are turned up at a
 * time; a pair stays up, two different cards turn back. 45 seconds, with a best score kept.
 */
class Concentration : AppCompatActivity() {
    /**
     * Points this round: +10 per pair and -5 per mismatch, never below 0. New deals keep it; only
     * initialiser resets it.
     */
    var score = 0
    /**
     * Set by onBackPressed and cleared by initialiser. While it is true, the last-seconds ticks
     * stop the sound instead of starting it.
     */
    var stop = false
    var lang = "fr"
    /**
     * Put before the score when a new best is shown; onCreate replaces it for every language other
     * than French.
     */
    var meilleurs = "Meilleur score: "
    /**
     * Shown when the countdown ends; afficherTropher overwrites it only on a new best.
     */
    var finitempsText = "Le temps est fini!!"
    /**
     * The face of each card, by position 1 to 16 (index 0 is card 1).
     */
    var cartes = ArrayList<Int>()
    // Cards face up that are not yet part of a found pair: none, one or two.
    var retournees = ArrayList<Int>()
    /**
     * Positions of matched cards, two added per pair; reaching 16 means every card of the deal is
     * matched.
     */
    var trouvees = ArrayList<Int>()
    /**
     * The countdown sound, made anew by each caclulTimer call and released in onFinish.
     */
    lateinit var mp: MediaPlayer
    lateinit var gameTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_concentration)
        // Language code saved under "lange" in the "useinfo4" preferences. A missing value means
        // French, and any code other than fr, ar or esp gets English.
        lang = getSharedPreferences("useinfo4", Context.MODE_PRIVATE).getString("lange", "fr").toString()
        val rejouer = findViewById<TextView>(R.id.txt_rejouerConcentration)
        if (lang == "fr") {
            rejouer.text = "Rejouer"
        } else if (lang == "ar") {
            rejouer.text = "إلعب من جديد"
            meilleurs = "أفضل نتيجة :"
            finitempsText = "إنتهى الوقت"
        } else if (lang == "esp") {
            rejouer.text = "repetición"
            meilleurs = "mejor puntuación :"
            finitempsText = "se acabó el tiempo"
        } else {
            rejouer.text = "Replay"
            meilleurs = "Best score: "
            finitempsText = "Time is up!!"
        }
        // Replay runs the same reset as the first start, including a new deal and a new countdown.
        rejouer.setOnClickListener { initialiser() }
        initialiser()
    }

    /**
     * Looks up the view whose id name is carte followed by the position, so the layout must define
     * carte1 to carte16.
     */
    fun carte(position: Int) = findViewById<TextView>(resources.getIdentifier("carte$position", "id", packageName))

    fun initialiser() {
        score = 0
        stop = false
        findViewById<TextView>(R.id.txt_rejouerConcentration).visibility = View.GONE
        findViewById<TextView>(R.id.txt_meilleursConcentration).visibility = View.GONE
        findViewById<ImageView>(R.id.img_trophetsConcentration).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_Concentration).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_scoreConcentration).text = "Score: $score"
        distribuer()
        caclulTimer()
    }

    /**
     * A new shuffled deal, all cards face down.
     */
    fun distribuer() {
        // Eight consecutive code points. The list plus itself gives the sixteen faces, each
        // exactly twice.
        val visages = (128512..128519).toList()
        cartes = ArrayList((visages + visages).shuffled())
        retournees.clear()
        trouvees.clear()
        // Every position is turned face down, including cards left up from the last deal.
        for (position in 1..16) {
            cacher(position)
        }
    }

    fun cacher(position: Int) {
        carte(position).text = "?"
        carte(position).setBackgroundResource(R.color.colorAccent)
    }

    /**
     * Handles a card tap. The position comes from the tapped view's id name, so carte12 gives 12
     * and reads cartes[11].
     */
    fun retourner(view: View) {
        val position = resources.getResourceEntryName(view.id).removePrefix("carte").toInt()
        // A card already up, or a third one while two are showing, does nothing.
        if (trouvees.contains(position) || retournees.contains(position) || retournees.size == 2) {
            return
        }
        carte(position).text = getEmoji(cartes[position - 1])
        carte(position).setBackgroundResource(R.color.white)
        retournees.add(position)
        // With only one card up, the method waits for the second tap.
        if (retournees.size < 2) {
            return
        }
        // A copy, so the delayed turn-back below still has both positions after retournees
        // changes.
        val paire = ArrayList(retournees)
        // Equal code points make a pair: two cards with the same face add 10 and stay up.
        if (cartes[paire[0] - 1] == cartes[paire[1] - 1]) {
            score += 10
            trouvees.addAll(paire)
            retournees.clear()
            iconeCorrectrep()
            // Every pair found: a new deal, and the score goes on.
            if (trouvees.size == 16) {
                distribuer()
            }
        } else {
            // For example, a score of 10 drops to 5; a score of 0 would give -5 and is held at 0.
            score -= 5
            if (score < 0) {
                score = 0
            }
            iconeFausserep()
            // Until this runs 700 ms later, retournees still holds two positions, so retourner
            // ignores every tap.
            Handler().postDelayed({
                for (p in paire) {
                    if (retournees.contains(p)) {
                        cacher(p)
                    }
                }
                // Empties retournees so the next tap can turn a card.
                retournees.removeAll(paire)
            }, 700)
        }
        // Updated after either outcome, including a pair that has just caused a new deal.
        findViewById<TextView>(R.id.txt_scoreConcentration).text = "Score: $score"
    }

    /**
     * Shows the correct-answer layout as a centred toast and cancels it after 300 ms;
     * iconeFausserep does the same with the wrong-answer layout.
     */
    fun iconeCorrectrep() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val toast = Toast(this)
        toast.view = inflater.inflate(R.layout.macorrectrep, null)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        Handler().postDelayed({ toast.cancel() }, 300)
    }

    fun iconeFausserep() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val toast = Toast(this)
        toast.view = inflater.inflate(R.layout.mafauserep, null)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        Handler().postDelayed({ toast.cancel() }, 300)
    }

    /**
     * Starts the round's countdown and makes its sound; it runs once per initialiser call.
     */
    fun caclulTimer() {
        val chrono = findViewById<TextView>(R.id.txt_chronoConcentration)
        chrono.setTextColor(resources.getColor(R.color.white))
        mp = MediaPlayer.create(this, R.raw.second)
        // 46 s with 1 s ticks, so the first tick reads 00:45.
        gameTimer = object : CountDownTimer(46000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // For example, 45 200 ms left gives 45 whole seconds, shown as 00:45; 9 s would be
                // padded to 00:09.
                chrono.text = "00:" + (millisUntilFinished / 1000).toString().padStart(2, '0')
                // The last five seconds play the sound in brown digits, unless Back was pressed.
                if (millisUntilFinished / 1000 < 6) {
                    // A tick with 5 400 ms left reads 00:05 and is the first to reach this branch.
                    if (stop) {
                        mp.stop()
                        chrono.setTextColor(resources.getColor(R.color.white))
                    } else {
                        mp.start()
                        chrono.setTextColor(resources.getColor(R.color.colorbrown))
                    }
                }
            }

            // Ends the round: frees the sound, hides the board, and shows Replay with the time-up
            // text before checking for a new best.
            override fun onFinish() {
                mp.stop()
                mp.release()
                chrono.setTextColor(resources.getColor(R.color.white))
                chrono.text = "00:00"
                findViewById<LinearLayout>(R.id.ll_Concentration).visibility = View.GONE
                findViewById<TextView>(R.id.txt_rejouerConcentration).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txt_meilleursConcentration).text = finitempsText
                findViewById<TextView>(R.id.txt_meilleursConcentration).visibility = View.VISIBLE
                // Runs after the time-up text is set, so a new best replaces that text.
                afficherTropher()
            }
        }.start()
    }

    /**
     * The best score is read from and written to the default preferences under
     * highscoreConcentration, with 0 when none is stored. For example, a best of 10 and a score of
     * 10 leave both unchanged.
     */
    fun afficherTropher() {
        // Only a strictly greater score replaces the stored best and shows the trophy.
        val highScore = PreferenceManager.getDefaultSharedPreferences(this).getInt("highscoreConcentration", 0)
        if (score > highScore) {
            val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
            editor.putInt("highscoreConcentration", score)
            // commit writes to storage synchronously, before the label changes.
            editor.commit()
            findViewById<TextView>(R.id.txt_meilleursConcentration).text = meilleurs + score
            findViewById<ImageView>(R.id.img_trophetsConcentration).visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // Read by the running timer's onTick, to silence the last seconds.
        stop = true
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The countdown and its sound end with the screen, so no score is kept after leaving.
        gameTimer.cancel()
        mp.release()
        super.onDestroy()
    }

    /**
     * Turns a code point into text. Values above 65535, like those in distribuer, become two
     * chars.
     */
    fun getEmoji(unicode: Int): String {
        return String(Character.toChars(unicode))
    }
}
