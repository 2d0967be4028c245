/*
 * Builds the start screen: it labels six controls in the saved language, loads one banner ad and
 * offers one click handler per game or settings screen. onCreate reads "lange" from the "useinfo4"
 * preferences with "fr" as the default. Any other unknown value falls back to English, the same
 * rule the other screens use. The handlers below only start activities and share no state with
 * onCreate.
 */
package com.valdatro.tictacgame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {
    var time:Int = 0
    lateinit var mAdView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        // The language is read once per creation, so after parametre saves a new one this screen
        // keeps its old labels until it is created again.
        var lang = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)?.getString("lange","fr" )
        val par=findViewById<Button>(R.id.paramm)
        val ami=findViewById<Button>(R.id.Set)
        val tic3=findViewById<Button>(R.id.Set5)
        val tic4=findViewById<Button>(R.id.Set3)
        val tic46=findViewById<Button>(R.id.intele)
        val ticbas=findViewById<Button>(R.id.pomban)
        val chois=findViewById<TextView>(R.id.choix)
        if (lang=="fr"){
            chois.text="Selectionner votre choix:"
            par.text="Paramètres"
            ami.text="Jouer avec un ami"
            tic3.text="Tic-Tac3"
            tic4.text="Tic-Tac4"
            tic46.text="Tic-Tac 4 sur 6"
            ticbas.text="Du bas en Haut"
        }else if (lang=="ar"){
            chois.text="مرحبا بك: "
            par.text="الاعدادات"
            ami.text="إلعب مع صديق"
            tic3.text="تيك تاك3"
            tic4.text="تيك تاك4"
            tic46.text="تيك تاك 4 من 6"
            ticbas.text="من الأسفل إلى الأعلى"
        }else if (lang=="esp") {
            chois.text = "Seleccione su elección:"
            par.text = "configuraciones"
            ami.text = "Juega con un amigo"
            tic3.text = "Tic-Tac3"
            tic4.text = "Tic-Tac4"
            tic46.text = "Tic-Tac 4 en 6"
            ticbas.text = "De abajo hacia arriba"
        }else{
            chois.text="Select your choice:"
            par.text="Setting"
            ami.text="Play with a friend"
            tic3.text="Tic-Tac3"
            tic4.text="Tic-Tac4"
            tic46.text="Tic-Tac 4 of 6"
            ticbas.text="From the buttom up"
        }
        // The ads SDK is initialized with the id kept in R.string.jwinadV before the banner
        // request is built. mAdView is assigned here, so it must not be used before onCreate has
        // run.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView=findViewById(R.id.adView1)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

    }

    /**
     * Each handler takes the clicked View so it fits the signature of a layout onClick handler;
     * nothing in this class calls them. Each one pushes a new activity without finishing this one.
     */
    fun param(view:View){
        val intent= Intent(this, parametre::class.java)
        startActivity(intent)
    }
    fun avecami(view:View){
        val intent= Intent(this, ami::class.java)
        startActivity(intent)
    }
    fun pomban(view:View){
        val intent= Intent(this, pomban::class.java)
        startActivity(intent)
    }
    fun Verst(view:View){
        val intent= Intent(this, activity_nivsup::class.java)
        startActivity(intent)
    }
    fun inteleg(view:View){
        val intent= Intent(this, intelegent::class.java)
        startActivity(intent)
    }
    fun pageavancer(view:View){
        val intent= Intent(this, avance::class.java)
        startActivity(intent)
    }
}
