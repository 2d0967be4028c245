/*
 * Shows and saves two preferences in the "useinfo4" file: a language string under "lange" and a
 * boolean under "username". onCreate sets the two radio groups from the stored values, group1 for
 * language and group2 for on/off. Valider writes the checked buttons back, shows a confirmation
 * toast and opens AccueilPage. Every other screen reads these same keys, so the stored strings
 * "fr", "ar", "esp" and "ang" are the contract between the screens.
 */
package com.valdatro.tictacgame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

class parametre : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parametre)
        val prefs= getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        // Defaults to true when the key was never written, so a first launch shows Ron checked.
        val son =prefs.getBoolean("username",true)
        val lang=prefs.getString("lange","fr")
        val btfr=findViewById<RadioButton>(R.id.RFR)
        val btang=findViewById<RadioButton>(R.id.Rang)
        val btar=findViewById<RadioButton>(R.id.Rar)
        val btsp=findViewById<RadioButton>(R.id.Resp)
        val bton=findViewById<RadioButton>(R.id.Ron)
        val btoff=findViewById<RadioButton>(R.id.Rof)
        // Any language other than "fr", "ar" or "esp" checks the English button. This covers
        // "ang", the value Valider stores for English.
        if (lang=="fr"){
            btfr.isChecked=true
        }else if (lang=="ar"){
            btar.isChecked=true
        }else if (lang=="esp"){
            btsp.isChecked=true
        }else{
            btang.isChecked=true
        }
        if (son){
            bton.isChecked=true
        }else{
            btoff.isChecked=true
        }
    }

    /**
     * As in the other screens, items 1 to 6 are retitled by position, so menu_main must keep at
     * least seven items in this order.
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
     * Every branch starts a new activity, and the result of super is returned afterwards. Picking
     * parpar here opens a second parametre on top of this one.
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

    /**
     * Both groups are read at the moment of the click, so radio changes are not stored if the user
     * leaves without pressing the button.
     */
    fun Valider(view: View){
        val radgroup2=findViewById<RadioGroup>(R.id.group2)
        var isof=radgroup2.checkedRadioButtonId
        // Only an explicit Rof selection stores false. If Ron is checked, or group2 has nothing
        // checked (id -1), true is stored.
        if (isof==R.id.Rof){
            val prefs= getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
            val editor=prefs.edit()
            editor.putBoolean("username",false)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so AccueilPage opened below already reads the new values.
            editor.apply()

        }else{
            val prefs= getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
            val editor=prefs.edit()
            editor.putBoolean("username",true)
            editor.apply()
        }
        val radgroup1=findViewById<RadioGroup>(R.id.group1)
        var ang=radgroup1.checkedRadioButtonId
        // Example: with Rang checked, "ang" is stored, and since no screen tests for "ang" they
        // all take their English branch. With RFR checked, or no button checked, the last branch
        // stores "fr".
        if (ang==R.id.Rang) {
            val prefs = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
            val languge = prefs.edit()
            languge.putString("lange", "ang")
            languge.apply()
            // The toast text follows the language just chosen, not the one the screen was shown
            // in.
            Toast.makeText(this,"Register successflly",Toast.LENGTH_SHORT).show()
        }else if (ang==R.id.Rar){
            val prefs = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
            val languge = prefs.edit()
            languge.putString("lange", "ar")
            languge.apply()
            Toast.makeText(this,"تم الحفظ بنجاح",Toast.LENGTH_SHORT).show()
        }else if (ang==R.id.Resp) {
            val prefs = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
            val languge = prefs.edit()
            languge.putString("lange", "esp")
            languge.apply()
            Toast.makeText(this,"Guardar con éxito",Toast.LENGTH_SHORT).show()
        }else{
            val prefs = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
            val languge = prefs.edit()
            languge.putString("lange", "fr")
            languge.apply()
            Toast.makeText(this,"Enregistrer avec succès",Toast.LENGTH_SHORT).show()
        }
        // AccueilPage is started again so its labels are rebuilt in the new language. This screen
        // stays on the back stack.
        val intent=Intent(this,
                AccueilPage::class.java)
        startActivity(intent)
    }

}
