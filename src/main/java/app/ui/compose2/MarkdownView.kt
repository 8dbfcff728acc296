package app.ui.compose2

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object MarkdownView {
    /**
     * Parses markdown block by block, renders the tree to HTML and passes it through viewinterop.
     * changed and default are per-parameter bitmasks from the caller.
     */
    @JvmStatic
    fun render(
        markdown: String,
        modifier: androidx.compose.ui.e_2?,
        color: Long,
        letterSpacing: Long,
        maxLines: Int,
        alignment: Int?,
        style: G1.M_2?,
        disableMovement: Boolean,
        composer: K0.k_2,
        changed: Int,
        default: Int,
    ) {
        var currentModifier = modifier
        var currentColor = color
        var currentLetterSpacing = letterSpacing
        var currentMaxLines = maxLines
        var currentAlignment = alignment
        val restartComposer = composer.q(449178058)
        // markdown's slot gets 4 when restartComposer.M(markdown) is true, otherwise 2.
        var dirty = changed or (if (restartComposer.M(markdown)) 4 else 2)
        val modifierDefault = default and 2
        // Default bit 2 marks modifier as defaulted. Its slot is then forced to 0x30 without
        // consulting the composer.
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.M(modifier)) 32 else 16)
        }
        var dirtyWithAlignment = dirty or 0x2d80
        val alignmentDefault = default and 0x20
        if (alignmentDefault != 0) {
            dirtyWithAlignment = 0x32d80 or dirty
        } else if ((changed and 0x70000) == 0) {
            // Alignment's slot (0x70000) gets 131072 or 65536. The factory check below tests for
            // 131072.
            dirtyWithAlignment = dirtyWithAlignment or (if (restartComposer.M(alignment)) 131072 else 65536)
        }
        val dirtyAll = dirtyWithAlignment or 0x180000 or
            (if (restartComposer.M(style)) 8388608 else 4194304) or 0x36000000
        // 306783378 is 0x12492492, which is 2 in every 3-bit slot. The body is not run again only
        // when every masked slot reads 2 and t() is true.
        if ((0x5b6db6db and dirtyAll) == 306783378 && restartComposer.t()) {
            restartComposer.z()
        } else {
            restartComposer.v0()
            val dirtyFinal: Int
            // With bit 1 of changed set and d0() false, the caller's values are kept and no
            // defaults are applied.
            if ((changed and 1) != 0 && !restartComposer.d0()) {
                restartComposer.z()
                dirtyFinal = dirtyAll and 0xe000.inv()
            } else {
                // In this branch color, letterSpacing and maxLines always take fixed values. Only
                // modifier and alignment follow their default bits.
                currentModifier = if (modifierDefault != 0) androidx.compose.ui.e_2.a_2.f else currentModifier
                currentColor = e1.w_2.l
                currentLetterSpacing = Y1.o_2.c
                dirtyFinal = dirtyAll and 0xe000.inv()
                if (alignmentDefault != 0) {
                    currentAlignment = null
                }
                currentMaxLines = Int.MIN_VALUE
            }
            restartComposer.X()
            val contentColor = (restartComposer.m(C0.q0_2.a_5) as e1.w_2).a
            val textColor = e1.w_2.b((restartComposer.m(C0.p0_2.a_5) as Number).toFloat(), contentColor)
            restartComposer.m(AndroidCompositionLocals_androidKt.b_4) as Context

            // Parse the markdown into a block tree, line by line.
            val flavour = L7.i()
            val parser = Ue.e_2(flavour)
            val root = Le.b_2.a
            val productionHolder = Ue.i()
            val initialState = Ve.a_2.e
            val blockParser = Pe.k_2(productionHolder, initialState)
            val startOffset = productionHolder.a
            // The loop ends when position becomes null. Each pass either re-enters the same line
            // past a prefix or jumps to blockParser.c.
            var position: Ue.d_2.a_2? = Ue.d_2(markdown).b
            while (position != null) {
                val offset = position.d
                productionHolder.a = offset
                val openBlocks = blockParser.a
                val line = position.a
                val lineOffset = position.c
                // For lineOffset -1 the constraints are always recomputed. Otherwise they are
                // recomputed only when lineOffset equals the start derived from the current
                // constraints.
                if (lineOffset == -1) {
                    val nextConstraints = blockParser.b.a(position)
                    val previousConstraints = blockParser.f
                    blockParser.g = Ue.f_2.a_2(previousConstraints, nextConstraints, openBlocks)
                } else {
                    val currentConstraints = blockParser.g.b
                    if (lineOffset == H7.u_2.i(currentConstraints, line)) {
                        val oldConstraints = blockParser.g.b
                        var newConstraints = oldConstraints.b(position)
                        // A null result keeps the old constraints, so g.b never becomes null.
                        if (newConstraints == null) {
                            newConstraints = blockParser.g.b
                        }
                        blockParser.g = Ue.f_2.a_2(oldConstraints, newConstraints, openBlocks)
                    }
                }
                var blocksChanged: Boolean
                // Open blocks are revisited only once offset reaches blockParser.c. Before that
                // blocksChanged starts false.
                if (offset >= blockParser.c) {
                    var index = openBlocks.size
                    // Walks from the last open block down. blockParser.a and removeAt can shrink
                    // openBlocks, so each index is rechecked against the current size.
                    while (index > 0) {
                        index--
                        if (index < openBlocks.size) {
                            val block = openBlocks[index] as We.b_2
                            val result = block.b(position, blockParser.g.a)
                            if (result != We.b_2.c_2.d) {
                                blockParser.a(index, result.a)
                                if (block.d(result.b)) {
                                    openBlocks.removeAt(index)
                                    blockParser.e()
                                }
                                val cancel = We.b_2.b_3.CANCEL
                                // CANCEL stops the outer blocks from being checked for this
                                // position.
                                if (result.c == cancel) {
                                    break
                                }
                            }
                        }
                    }
                    blocksChanged = true
                } else {
                    blocksChanged = false
                }
                val activeConstraints = blockParser.g.a
                val atBlockStart = lineOffset == H7.u_2.i(activeConstraints, line)
                val productions = blockParser.e
                if (atBlockStart) {
                    val lastBlock = pc.t_2.j0(openBlocks) as We.b_2?
                    if (lastBlock == null || lastBlock.c()) {
                        for (newBlock in blockParser.b(position, productions)) {
                            openBlocks.add(newBlock)
                            blockParser.e()
                            blocksChanged = true
                        }
                    }
                }
                if (blocksChanged) {
                    val lastBlock = pc.t_2.j0(openBlocks) as We.b_2?
                    var nextOffset = if (lastBlock != null) {
                        lastBlock.f(position)
                    } else {
                        position.d()
                    }
                    // -1 becomes Int.MAX_VALUE, so the offset >= c test is not met again while the
                    // offset is below it.
                    if (nextOffset == -1) {
                        nextOffset = Int.MAX_VALUE
                    }
                    blockParser.c = nextOffset
                }
                if (lineOffset == -1 || lineOffset == H7.u_2.i(blockParser.g.a, line)) {
                    val shift = H7.u_2.i(blockParser.g.b, line) - lineOffset
                    // A positive shift first emits a marker for the container prefix. It then
                    // advances only by the shift, so the rest of the line goes through the loop
                    // again.
                    if (shift > 0) {
                        if (lineOffset != -1 && blockParser.g.b.d() <= blockParser.b.d()) {
                            val constraints = blockParser.g.b
                            if (constraints.d() != 0) {
                                // end is clamped to position.d().
                                val end = Math.min(H7.u_2.i(constraints, line) + (offset - lineOffset), position.d())
                                val lastChar = pc.m_2.N(constraints.e())
                                // A final '>' gives Le.c_2.c, '.' or ')' gives Le.c_2.C, and
                                // anything else, including no character, gives Le.c_2.z.
                                val markerType: Le.a_2 = if (lastChar == null || lastChar != '>') {
                                    if ((lastChar == null || lastChar != '.') && (lastChar == null || lastChar != ')')) {
                                        Le.c_2.z
                                    } else {
                                        Le.c_2.C
                                    }
                                } else {
                                    Le.c_2.c
                                }
                                val range = Ic.d_2(offset, end, 1)
                                productions.a(ae.I_2.i(Ze.c_2.a_2(range, markerType)))
                            }
                        }
                        position = position.f(shift)
                        continue
                    }
                }
                // Jumps straight to the next offset of interest. Example: offset 10 with c = 25
                // advances by 15.
                position = position.f(blockParser.c - offset)
            }
            // The holder is moved to the input end before every block is closed with index -1, so
            // closing productions end at markdown.length.
            productionHolder.a = markdown.length
            blockParser.a(-1, We.b_2.a_2.DEFAULT)
            val productionList = productionHolder.b
            val endOffset = productionHolder.a
            val rootRange = Ic.d_2(startOffset, endOffset, 1)
            // The root production spans from the holder's offset before parsing to
            // markdown.length, and is added after all others.
            productionList.add(Ze.c_2.a_2(rootRange, root))
            val treeSource = parser.a_2(markdown)
            val tree = Ue.h_2(treeSource).a(productionList)

            // Render the tree to HTML.
            val htmlGenerator = Re.d_2(markdown, tree, flavour)
            val tagRenderer = Re.d_2.b_2(Re.e_2.a_5)
            htmlGenerator.c_2(tagRenderer).a(htmlGenerator.c)
            val html = htmlGenerator.a.toString()
            timber.log.Timber.i(html)

            restartComposer.N(-630120083)
            // The factory is rebuilt when any check is true or nothing is stored yet: textColor,
            // maxLines, alignment's slot bit 131072, or style.
            val factoryChanged = restartComposer.j(textColor) or restartComposer.i(currentMaxLines) or
                ((dirtyFinal and 0x70000) == 131072) or
                (((dirtyFinal and 0x1c00000) xor 0xc00000) > 8388608 && restartComposer.M(style) ||
                    (dirtyFinal and 0xc00000) == 8388608)
            var factory = restartComposer.f()
            val empty = K0.k_2.a_2.a
            if (factoryChanged || factory === empty) {
                factory = MarkdownFactoryLambda(
                    currentColor, textColor, currentLetterSpacing, currentMaxLines, currentAlignment, style,
                )
                restartComposer.G(factory)
            }
            val factoryFunction = factory as Cc.l_2
            restartComposer.W(false)
            restartComposer.N(-630106069)
            // Only html is compared. disableMovement is captured when the update lambda is
            // created.
            val updateChanged = restartComposer.M(html)
            var update = restartComposer.f()
            if (updateChanged || update === empty) {
                update = MarkdownUpdateLambda(html, disableMovement)
                restartComposer.G(update)
            }
            val updateFunction = update as Cc.l_2
            restartComposer.W(false)
            androidx.compose.ui.viewinterop.b_2.a(
                factoryFunction, currentModifier, updateFunction, restartComposer, dirtyFinal and 0x70, 0,
            )
        }
        val scope = restartComposer.Y()
        if (scope != null) {
            // Stores a lambda that repeats this call with the same changed and default masks and
            // the current values.
            scope.d = MarkdownRestartLambda(
                markdown, currentModifier, currentColor, currentLetterSpacing, currentMaxLines, currentAlignment,
                style, disableMovement, changed, default,
            )
        }
    }
}
