#!/usr/bin/env python3
"""Finds which files of src/main/java compile together.

Usage: python3 build/fixpoint.py <repo> <out-file> [initial-list]
Compiles (mvn -B -o compile, with LEFT_OUT=<out-file>) over and over, adding every file that has an
error to the list, until the build succeeds. Start from build/left-out.txt less the files that should
come in; the out-file is then the new left-out list (put the header comments back)."""
import os, re, subprocess, sys
repo, out = sys.argv[1], sys.argv[2]
excl = set()
if len(sys.argv) > 3:
    excl = {l.strip() for l in open(sys.argv[3]) if l.strip() and not l.startswith("#")}
pat = re.compile(r"(?:\[ERROR\] |e: )(?:file://)?(/\S+?/target/generated-sources/app/)(\S+?\.(?:kt|java))[:\s]")
for it in range(60):
    open(out, 'w').write(''.join(sorted(x + '\n' for x in excl)))
    env = dict(os.environ, LEFT_OUT=os.path.abspath(out))
    r = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=repo, env=env, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(out + '.log', 'w').write(log)
    bad = {m.group(2) for m in pat.finditer(log)}
    print(f"iter {it}: rc={r.returncode} bad={len(bad)} excluded={len(excl)}", flush=True)
    if r.returncode == 0:
        break
    if not bad:
        print(log[-3000:]); break
    excl |= bad
