/*
 * Shows the home menu. On creation it loads a banner ad and reads the saved language code. It then
 * labels the heading and nine menu buttons in French, Arabic, Spanish or English, and wires each
 * button to open one other activity. The only state read is the preferences file, which feeds the
 * when block. The Intents are built once in onCreate and reused by the click listeners, so each
 * tap calls startActivity with the same prebuilt Intent.
 */
package com.valdatro.tictacgame

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class AccueilPage : AppCompatActivity() {
    /**
     * Assigned in onCreate from the layout; reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdView : AdView
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {




        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accpage)
        // Starts the Mobile Ads SDK with an empty completion callback; the ad request below is
        // sent without waiting for that callback.
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.adViewACCPAGE)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // The language code is stored under key "lange" in the private preferences file
        // "useinfo4". When no value is saved, "fr" is returned, so a first launch shows French.
        val sharedPref = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        val lang = sharedPref.getString("lange","fr")
        val param = findViewById<Button>(R.id.paramm)
        val twof = findViewById<Button>(R.id.Set)
        val three = findViewById<Button>(R.id.Set5)
        val four = findViewById<Button>(R.id.Set3)
        val faceet = findViewById<Button>(R.id.intele)
        val bottum = findViewById<Button>(R.id.pomban)
        val ch = findViewById<TextView>(R.id.choix)
        val btn_visage = findViewById<Button>(R.id.btn_VISAGE)
        val btn_conser = findViewById<Button>(R.id.btn_Concentration)
        val btn_color = findViewById<Button>(R.id.btn_Couleur)
        // Each Intent is built once here and captured by its click listener below, so the
        // button-to-screen mapping is fixed for the life of this activity.
        val intent = Intent(this@AccueilPage, intelegent::class.java)
        val intent4 = Intent(this, Nivsup::class.java)
        val intent5 = Intent(this, ami::class.java)
        val intent6 = Intent(this, VisageNombre::class.java)
        val intent7 = Intent(this, pomban::class.java)
        val intent11 = Intent(this, Concentration::class.java)
        val intent9 = Intent(this, avance::class.java)
        val intent13 = Intent(this, SigneCouleur::class.java)
        val intentpar = Intent(this, parametre::class.java)
        // Only "fr", "ar" and "esp" have their own branch. Any other code, such as "en", or a null
        // stored value falls to else and gets English labels.
        when(lang){
            "fr" -> {
                ch.text= "Selectionner votre choix:"

                param.text = "Paramètres"




                twof.text = "Jouer avec un ami"

                three.text = "Tic-Tac3"

                four.text = "Tic-Tac4"

                faceet.text = "Tic-Tac 4 sur 6"

                bottum.text = "Du bas en Haut"

                btn_visage.text = "Souriant ou paire"
                btn_conser.text = "Concentration"
                btn_color.text = "JEU de couleur"
            }
            "ar" ->{
                ch.text= "مرحبا بك: "

                param.text = "الاعدادات"




                twof.text = "إلعب مع صديق"

                three.text = "تيك تاك3"

                four.text = "تيك تاك4"

                faceet.text = "تيك تاك 4 من 6"

                bottum.text = "من الأسفل إلى الأعلى"

                btn_visage.text = "مبتسم أم زوجي"
                btn_conser.text = "البحث والتركيز"
                btn_color.text = "هل اللون هو؟"
            }
            "esp" ->{
                ch.text= "Seleccione su elección:"

                param.text = "configuraciones"




                twof.text = "Juega con un amigo"

                three.text = "Tic-Tac3"

                four.text = "Tic-Tac4"

                faceet.text = "Tic-Tac 4 en 6"

                bottum.text = "De abajo hacia arriba"

                btn_visage.text = "sonriendo o pareja"
                btn_conser.text = "Concentración"
                btn_color.text = "juego de colores"
            }
            else ->{
                ch.text= "Select your choice:"

                param.text = "Setting"




                twof.text = "Play with a friend"

                three.text = "Tic-Tac3"

                four.text = "Tic-Tac4"

                faceet.text = "Tic-Tac 4 of 6"

                bottum.text = "From the buttom up"
                btn_visage.text = "smiling or pair"
                btn_conser.text = "Concentration"
                btn_color.text = "color game"
            }
        }

        // btn_color opens SigneCouleur, btn_conser opens Concentration and btn_visage opens
        // VisageNombre.
        btn_color.setOnClickListener {
            startActivity(intent13)
        }
        btn_conser.setOnClickListener {
            startActivity(intent11)
        }
       btn_visage.setOnClickListener {
            startActivity(intent6)
        }


        // Labels are set only in onCreate, so a language saved from another screen appears here
        // only once this activity is created again.
        param.setOnClickListener {
            startActivity(intentpar)
        }

        // bottum opens pomban, and twof further down opens ami.
        bottum.setOnClickListener {
            startActivity(intent7)
        }

        // three (Tic-Tac3) opens Nivsup, four (Tic-Tac4) opens avance and faceet (Tic-Tac 4 sur 6)
        // opens intelegent.
        three.setOnClickListener {
            startActivity(intent4)
        }
        twof.setOnClickListener {
            startActivity(intent5)
        }
        faceet.setOnClickListener {
            startActivity(intent)
        }
        four.setOnClickListener {
            startActivity(intent9)
        }

    }
}
