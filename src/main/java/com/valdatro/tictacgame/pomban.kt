/*
 * Plays a 4x4 four-in-a-line round with falling marks, human against phone. buSelect maps any
 * tapped cell to its column and asks lowest for the bottom free cell there. Playgame marks that
 * cell and checkWinner tests the ten lines. AutoPlay replies by calling Playgame as player 2,
 * choosing only among the columns' bottom free cells. player1, player2, nbreclic, stop and
 * activePlayer are shared state; gagne locks the board after a win and RetourInitial, reached
 * through Recommencer, clears it.
 */
package com.valdatro.tictacgame

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import java.util.Random

/**
 * Du bas en Haut: four in a line on a 4x4 board against the phone. Cells are numbered row by row,
 * 1 to 4 on top and 13 to 16 at the bottom. A mark always drops to the lowest free cell of the
 * column that was tapped. The human plays circles and the phone crosses.
 */
class pomban : AppCompatActivity() {
    /**
     * Rounds lost and won since the screen opened; neither RetourInitial nor gagne resets them.
     */
    var loss = 0
    var win = 0
    /**
     * 1 once gagne() has ended the round, 0 otherwise.
     */
    var stop = 0
    /**
     * Moves made this round by both players, from 0 to 16.
     */
    var nbreclic = 0
    // 1 is the human and 2 the phone.
    var activePlayer = 1
    /**
     * Cells marked by the human and by the phone; lowest reads both lists to find each column's
     * free cells.
     */
    var player1 = ArrayList<Int>()
    var player2 = ArrayList<Int>()
    /**
     * The ten lines of four: the rows, the columns and the two diagonals.
     */
    val lines = (0..3).map { row -> (1..4).map { row * 4 + it } } +
            (1..4).map { col -> (0..3).map { col + it * 4 } } +
            listOf(listOf(1, 6, 11, 16), listOf(4, 7, 10, 13))

    /**
     * Sets the Replay and rules labels for the saved language, with French as the default and
     * English for unknown codes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pomban)
        val lang = getSharedPreferences("useinfo4", Context.MODE_PRIVATE).getString("lange", "fr")
        val bb = findViewById<Button>(R.id.Set)
        val regles = findViewById<Button>(R.id.regles)
        when (lang) {
            "fr" -> {
                bb.text = "Rejouer"
                regles.text = "Comment jouer"
            }
            "ar" -> {
                bb.text = "إلعب من جديد"
                regles.text = "كيف تلعب"
            }
            "esp" -> {
                bb.text = "repetición"
                regles.text = "Cómo jugar"
            }
            else -> {
                bb.text = "Replay"
                regles.text = "How to play"
            }
        }
    }

    /**
     * The button whose id name is bt followed by the cell number, bt1 to bt16.
     */
    fun bt(cell: Int) = findViewById<Button>(resources.getIdentifier("bt$cell", "id", packageName))

    /**
     * The lowest free cell of a column (1 to 4), or null when the column is full.
     */
    fun lowest(col: Int) = (3 downTo 0).map { it * 4 + col }.firstOrNull { !player1.contains(it) && !player2.contains(it) }

    /**
     * Opens the Howpomban screen on top of this one.
     */
    fun Regles(view: View) {
        startActivity(Intent(this, Howpomban::class.java))
    }

    fun Recommencer(view: View) {
        RetourInitial()
    }

    fun buSelect(view: View) {
        // Any cell of a column plays that column; a full column is not playable.
        val tapped = resources.getResourceEntryName(view.id).removePrefix("bt").toInt()
        // For example, tapping bt7 gives column (7 - 1) % 4 + 1 = 3. With 15 taken, lowest(3)
        // gives 11, which is marked even though bt7 was tapped.
        val cellid = lowest((tapped - 1) % 4 + 1) ?: return
        // bt(cellid) is passed instead of the tapped view, so the mark lands on the dropped cell.
        Playgame(cellid, bt(cellid))
    }

    /**
     * As in avance: the phone's reply runs inside the human's call, through AutoPlay.
     */
    fun Playgame(cellid: Int, buchoice: Button) {
        // Counted for both players. Because the human opens, the count is odd after the human's
        // move and even after the phone's, so 16 is reached on the phone's reply.
        nbreclic++
        if (activePlayer == 1) {
            // No button is disabled after a move, since tapping a filled cell still plays its
            // column; only gagne disables buttons.
            buchoice.setBackgroundResource(R.drawable.cercle)
            player1.add(cellid)
            activePlayer = 2
            checkWinner()
            if (stop == 0 && nbreclic != 16) {
                AutoPlay()
            }
            // A full board with no winner clears at once; after a win gagne() has reset nbreclic.
            if (nbreclic == 16) {
                RetourInitial()
            }
        } else if (stop == 0) {
            buchoice.setBackgroundResource(R.drawable.croix)
            player2.add(cellid)
            activePlayer = 1
            checkWinner()
        }
    }

    /**
     * Scans the ten lines for four cells held by one player, a later match overwriting an earlier
     * one. For example, the human holding 4, 7, 10 and 13 wins by the rising diagonal.
     */
    fun checkWinner() {
        var winner = -1
        var line = lines[0]
        for (l in lines) {
            if (player1.containsAll(l)) {
                winner = 1
                line = l
            }
            if (player2.containsAll(l)) {
                winner = 2
                line = l
            }
        }
        if (winner == -1) {
            return
        }
        val prefs = getSharedPreferences("useinfo4", Context.MODE_PRIVATE)
        val lang = prefs.getString("lange", "fr")
        if (winner == 1) {
            win++
            when (lang) {
                "fr" -> Toast.makeText(this, "vous êtes le vainqueur ", Toast.LENGTH_SHORT).show()
                "ar" -> Toast.makeText(this, "أحسنت", Toast.LENGTH_SHORT).show()
                "esp" -> Toast.makeText(this, "usted es el ganador", Toast.LENGTH_SHORT).show()
                else -> Toast.makeText(this, "you are the winner", Toast.LENGTH_SHORT).show()
            }
        } else {
            loss++
            when (lang) {
                "fr" -> Toast.makeText(this, "smartephone est le vainqueur ", Toast.LENGTH_SHORT).show()
                "ar" -> Toast.makeText(this, "حظ موفق في المرة القادمة", Toast.LENGTH_SHORT).show()
                "esp" -> Toast.makeText(this, "el teléfono inteligente es el ganador", Toast.LENGTH_SHORT).show()
                else -> Toast.makeText(this, "smartephone is the winner", Toast.LENGTH_SHORT).show()
            }
        }
        // Sound plays unless the "username" preference is false; it defaults to on.
        if (prefs.getBoolean("username", true)) {
            val mp = MediaPlayer.create(this, R.raw.howa)
            mp.setOnCompletionListener { mp.release() }
            mp.start()
        }
        // Locks the board before the score line is updated and the winning cells jump.
        gagne()
        val txt = findViewById<TextView>(R.id.txt_result)
        when (lang) {
            "fr" -> txt.text = "gagnées: " + win + "/ perdues: " + loss
            "ar" -> txt.text = "ربحت: " + win + "/ خسرت: " + loss
            "esp" -> txt.text = "won: " + win + "/ perdido: " + loss
            else -> txt.text = "Won: " + win + "/ lost: " + loss
        }
        val animation1 = AnimationUtils.loadAnimation(applicationContext, R.animator.jump)
        for (cell in line) {
            bt(cell).startAnimation(animation1)
        }
    }

    /**
     * A new round on an empty board, opened by the human.
     */
    fun RetourInitial() {
        // Re-enables and blanks all 16 buttons, so the marks left on a locked board disappear
        // here.
        for (cell in 1..16) {
            bt(cell).isEnabled = true
            bt(cell).setBackgroundResource(R.color.white)
        }
        player1.clear()
        player2.clear()
        nbreclic = 0
        stop = 0
        activePlayer = 1
    }

    /**
     * Locks the finished board until Recommencer; the marks stay visible.
     */
    fun gagne() {
        // Disabling every button stops taps until Recommencer. stop = 1 keeps Playgame's human
        // branch from calling AutoPlay after a winning move.
        for (cell in 1..16) {
            bt(cell).isEnabled = false
        }
        player1.clear()
        player2.clear()
        nbreclic = 0
        stop = 1
    }

    /**
     * Among the playable cells (the lowest free one of each column), the phone first takes one that
     * completes its own line, then one that completes the human's, else any at random.
     */
    fun AutoPlay() {
        // One candidate per column that is not full, from column 1 to 4. For example, the human on
        // 13, 14 and 15 with column 4 empty gives 16 as the block.
        val emptyCell = (1..4).mapNotNull { lowest(it) }
        // A completing cell that is not the lowest free one of its column, such as 12 while 16 is
        // empty, is never considered.
        fun completes(player: ArrayList<Int>, cell: Int) = lines.any { l -> l.contains(cell) && l.count { player.contains(it) } == 3 }
        val cellid = emptyCell.firstOrNull { completes(player2, it) }
            ?: emptyCell.firstOrNull { completes(player1, it) }
            ?: emptyCell[Random().nextInt(emptyCell.size)]
        // Plays as player 2 inside the human's Playgame call.
        Playgame(cellid, bt(cellid))
    }
}
